package app.crypto.aead;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.H_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.n_2;

import java.security.GeneralSecurityException;

import primitives.Aead;
import primitives.KmsClients;

import proto.KmsEnvelopeAeadKey;
import proto.KmsEnvelopeAeadKeyFormat;

import subtle.Validators;

/** Key manager for KmsEnvelopeAead keys. */
public class KmsEnvelopeAeadKeyManager extends com.google.crypto.tink.c_2 {
    /**
     * Package-private. Each primitive pairs the Aead for the key's KEK URI with the DEK template
     * from the same params.
     */
    KmsEnvelopeAeadKeyManager() {
        super(
                KmsEnvelopeAeadKey.class,
                new com.google.crypto.tink.c_2.b(Aead.class) {
                    @Override
                    public Object a(Object key) throws GeneralSecurityException {
                        return createPrimitive((KmsEnvelopeAeadKey) key);
                    }

                    // Only the KEK is resolved here. KmsEnvelopeAead makes a data key from the DEK
                    // template on every encrypt call, so this key stores none.
                    public Aead createPrimitive(KmsEnvelopeAeadKey keyProto)
                            throws GeneralSecurityException {
                        String keyTemplateUri = keyProto.getParams().getKekUri();
                        Aead remote = KmsClients.get(keyTemplateUri).getAead(keyTemplateUri);
                        return new KmsEnvelopeAead(keyProto.getParams().getDekTemplate(), remote);
                    }
                });
    }

    public static void register(boolean newKeyAllowed) {
        com.google.crypto.tink.g_2.q(new KmsEnvelopeAeadKeyManager(), newKeyAllowed);
    }

    @Override
    public String c() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    /**
     * Stored keys are compared against this version in validateKey, so changing it affects every
     * existing key.
     */
    public int getVersion() {
        return 0;
    }

    @Override
    public com.google.crypto.tink.c_2.a_2 e() {
        return new com.google.crypto.tink.c_2.a_2(KmsEnvelopeAeadKeyFormat.class) {
            @Override
            public Object a(H_2 format) {
                return createKey((KmsEnvelopeAeadKeyFormat) format);
            }

            @Override
            public void d(H_2 format) {
                validateKeyFormat((KmsEnvelopeAeadKeyFormat) format);
            }

            public void validateKeyFormat(KmsEnvelopeAeadKeyFormat format) {}

            @Override
            public KmsEnvelopeAeadKeyFormat c(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return KmsEnvelopeAeadKeyFormat.parseFrom(byteString, n_2.b());
            }

            // The format becomes the params unchanged. Neither the KEK URI nor the DEK template is
            // checked, and KmsClients is not called.
            public KmsEnvelopeAeadKey createKey(KmsEnvelopeAeadKeyFormat format) {
                return (KmsEnvelopeAeadKey) KmsEnvelopeAeadKey.newBuilder().setParams(format).setVersion(getVersion()).h();
            }
        };
    }

    /**
     * REMOTE, because the key holds a KEK URI and a DEK template and no secret bytes.
     */
    @Override
    public KeyData.KeyMaterialType f() {
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public KmsEnvelopeAeadKey g(ByteString byteString)
            throws InvalidProtocolBufferException {
        return KmsEnvelopeAeadKey.parseFrom(byteString, n_2.b());
    }

    @Override
    public void i(H_2 key) throws GeneralSecurityException {
        validateKey((KmsEnvelopeAeadKey) key);
    }

    /**
     * Only the version is compared. The KEK URI and DEK template are first used in
     * createPrimitive.
     */
    public void validateKey(KmsEnvelopeAeadKey keyProto) throws GeneralSecurityException {
        Validators.validateVersion(keyProto.getVersion(), getVersion());
    }
}
