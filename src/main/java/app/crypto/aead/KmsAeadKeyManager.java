package app.crypto.aead;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.H_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.n_2;

import java.security.GeneralSecurityException;

import primitives.Aead;
import primitives.KmsClients;

import proto.KmsAeadKey;
import proto.KmsAeadKeyFormat;

import subtle.Validators;

/** Key manager for KmsAead keys. */
public class KmsAeadKeyManager extends com.google.crypto.tink.c_2 {
    /**
     * Package-private. The factory resolves each key's URI to an Aead rather than building one
     * from stored key bytes.
     */
    KmsAeadKeyManager() {
        super(
                KmsAeadKey.class,
                new com.google.crypto.tink.c_2.b(Aead.class) {
                    @Override
                    public Object a(Object key) throws GeneralSecurityException {
                        return createPrimitive((KmsAeadKey) key);
                    }

                    // The same URI picks the client from KmsClients and names the key for that
                    // client, so the two can never disagree.
                    public Aead createPrimitive(KmsAeadKey keyProto) throws GeneralSecurityException {
                        String uri = keyProto.getParams().getKeyUri();
                        return KmsClients.get(uri).getAead(uri);
                    }
                });
    }

    public static void register(boolean newKeyAllowed) {
        com.google.crypto.tink.g_2.q(new KmsAeadKeyManager(), newKeyAllowed);
    }

    @Override
    public String c() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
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
        return new com.google.crypto.tink.c_2.a_2(KmsAeadKeyFormat.class) {
            @Override
            public Object a(H_2 format) {
                return createKey((KmsAeadKeyFormat) format);
            }

            @Override
            public void d(H_2 format) {
                validateKeyFormat((KmsAeadKeyFormat) format);
            }

            public void validateKeyFormat(KmsAeadKeyFormat format) {}

            @Override
            public KmsAeadKeyFormat c(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return KmsAeadKeyFormat.parseFrom(byteString, n_2.b());
            }

            // The whole format is copied into params and no random bytes are generated. KmsClients
            // is not called when a key is created.
            public KmsAeadKey createKey(KmsAeadKeyFormat format) {
                return (KmsAeadKey) KmsAeadKey.newBuilder()
                        .setParams(format)
                        .setVersion(getVersion())
                        .h();
            }
        };
    }

    /**
     * REMOTE, because this key holds only the parameters copied from its format and no locally
     * generated key bytes.
     */
    @Override
    public KeyData.KeyMaterialType f() {
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public KmsAeadKey g(ByteString byteString)
            throws InvalidProtocolBufferException {
        return KmsAeadKey.parseFrom(byteString, n_2.b());
    }

    @Override
    public void i(H_2 key) throws GeneralSecurityException {
        validateKey((KmsAeadKey) key);
    }

    /**
     * Only the version is checked. The URI is not looked at until createPrimitive.
     */
    public void validateKey(KmsAeadKey keyProto) throws GeneralSecurityException {
        Validators.validateVersion(keyProto.getVersion(), getVersion());
    }
}
