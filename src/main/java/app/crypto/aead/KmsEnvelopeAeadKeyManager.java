/*
 * Lets the Tink registry handle envelope-encryption keys. The key proto holds only params: a
 * key-encryption-key URI and a data-key template. The PrimitiveFactory passed to super turns these
 * into a KmsEnvelopeAead, which makes a new data key per message and wraps it with the remote Aead
 * found for that URI.
 */
package app.crypto.aead;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClients;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;

import com.google.crypto.tink.subtle.Validators;

/** Key manager for KmsEnvelopeAead keys. */
public class KmsEnvelopeAeadKeyManager extends com.google.crypto.tink.internal.KeyTypeManager {
    /**
     * Package-private; reached from other packages through register.
     */
    KmsEnvelopeAeadKeyManager() {
        super(
                KmsEnvelopeAeadKey.class,
                new com.google.crypto.tink.internal.PrimitiveFactory(Aead.class) {
                    @Override
                    public Object getPrimitive(MessageLite key) throws GeneralSecurityException {
                        return createPrimitive((KmsEnvelopeAeadKey) key);
                    }

                    public Aead createPrimitive(KmsEnvelopeAeadKey keyProto)
                            throws GeneralSecurityException {
                        // The KEK URI both picks the KmsClient and names the remote key; with no
                        // client registered for it, KmsClients.get throws
                        // GeneralSecurityException.
                        String keyTemplateUri = keyProto.getParams().getKekUri();
                        Aead remote = KmsClients.get(keyTemplateUri).getAead(keyTemplateUri);
                        // The DEK template tells KmsEnvelopeAead which key type to generate for
                        // each message; the remote Aead only encrypts those generated keys.
                        return new KmsEnvelopeAead(keyProto.getParams().getDekTemplate(), remote);
                    }
                });
    }

    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        // newKeyAllowed false keeps existing keys usable but stops the registry from creating new
        // ones.
        com.google.crypto.tink.Registry.registerKeyManager(new KmsEnvelopeAeadKeyManager(), newKeyAllowed);
    }

    @Override
    public String getKeyType() {
        // Stored keys are matched to this manager by this URL, so it must not change.
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    public int getVersion() {
        return 0;
    }

    @Override
    public com.google.crypto.tink.internal.KeyTypeManager.KeyFactory keyFactory() {
        return new com.google.crypto.tink.internal.KeyTypeManager.KeyFactory(KmsEnvelopeAeadKeyFormat.class) {
            @Override
            public MessageLite createKey(MessageLite format) {
                return createKey((KmsEnvelopeAeadKeyFormat) format);
            }

            @Override
            public void validateKeyFormat(MessageLite format) {
                validateKeyFormat((KmsEnvelopeAeadKeyFormat) format);
            }

            // Checks nothing; neither the KEK URI nor the DEK template is examined here or in
            // validateKey.
            public void validateKeyFormat(KmsEnvelopeAeadKeyFormat format) {}

            @Override
            public KmsEnvelopeAeadKeyFormat parseKeyFormat(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return KmsEnvelopeAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            public KmsEnvelopeAeadKey createKey(KmsEnvelopeAeadKeyFormat format) {
                // Params are copied as given, so the key stores a URI and a template, not key
                // bytes.
                return KmsEnvelopeAeadKey.newBuilder().setParams(format).setVersion(getVersion()).build();
            }
        };
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        // REMOTE because the key-encryption key stays in the key service.
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public KmsEnvelopeAeadKey parseKey(ByteString byteString)
            throws InvalidProtocolBufferException {
        return KmsEnvelopeAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(MessageLite key) throws GeneralSecurityException {
        validateKey((KmsEnvelopeAeadKey) key);
    }

    public void validateKey(KmsEnvelopeAeadKey keyProto) throws GeneralSecurityException {
        // Only version 0 passes, as getVersion() returns 0.
        Validators.validateVersion(keyProto.getVersion(), getVersion());
    }
}
