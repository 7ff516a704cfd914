/*
 * Lets the Tink registry handle keys whose secret stays in a remote key service. The key proto
 * holds only params with a key URI. The PrimitiveFactory passed to super resolves that URI to a
 * registered KmsClient and returns that client's Aead, so encrypt and decrypt calls go to the
 * remote service.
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

import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;

import com.google.crypto.tink.subtle.Validators;

/** Key manager for KmsAead keys. */
public class KmsAeadKeyManager extends com.google.crypto.tink.internal.KeyTypeManager {
    /**
     * Package-private; other packages install it through register.
     */
    KmsAeadKeyManager() {
        super(
                KmsAeadKey.class,
                new com.google.crypto.tink.internal.PrimitiveFactory(Aead.class) {
                    @Override
                    public Object getPrimitive(MessageLite key) throws GeneralSecurityException {
                        return createPrimitive((KmsAeadKey) key);
                    }

                    public Aead createPrimitive(KmsAeadKey keyProto) throws GeneralSecurityException {
                        // The same URI both selects the client and names the remote key;
                        // KmsClients.get throws GeneralSecurityException when no registered client
                        // supports it.
                        String uri = keyProto.getParams().getKeyUri();
                        return KmsClients.get(uri).getAead(uri);
                    }
                });
    }

    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        com.google.crypto.tink.Registry.registerKeyManager(new KmsAeadKeyManager(), newKeyAllowed);
    }

    @Override
    public String getKeyType() {
        // Must match the type URL stored with existing keys.
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    public int getVersion() {
        return 0;
    }

    @Override
    public com.google.crypto.tink.internal.KeyTypeManager.KeyFactory keyFactory() {
        return new com.google.crypto.tink.internal.KeyTypeManager.KeyFactory(KmsAeadKeyFormat.class) {
            @Override
            public MessageLite createKey(MessageLite format) {
                return createKey((KmsAeadKeyFormat) format);
            }

            @Override
            public void validateKeyFormat(MessageLite format) {
                validateKeyFormat((KmsAeadKeyFormat) format);
            }

            // Accepts every format; the key URI is not examined here or in validateKey.
            public void validateKeyFormat(KmsAeadKeyFormat format) {}

            @Override
            public KmsAeadKeyFormat parseKeyFormat(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return KmsAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            public KmsAeadKey createKey(KmsAeadKeyFormat format) {
                // The format is copied whole as params, so the key is only a reference to the
                // remote key.
                return KmsAeadKey.newBuilder()
                        .setParams(format)
                        .setVersion(getVersion())
                        .build();
            }
        };
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        // REMOTE because no secret bytes are held in the key, only the URI.
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public KmsAeadKey parseKey(ByteString byteString)
            throws InvalidProtocolBufferException {
        return KmsAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(MessageLite key) throws GeneralSecurityException {
        validateKey((KmsAeadKey) key);
    }

    public void validateKey(KmsAeadKey keyProto) throws GeneralSecurityException {
        // Only the version is checked: with getVersion() at 0, a key of version 1 is rejected.
        Validators.validateVersion(keyProto.getVersion(), getVersion());
    }
}
