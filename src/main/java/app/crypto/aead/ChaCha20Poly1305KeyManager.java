package app.crypto.aead;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.H_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.n_2;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import primitives.Aead;

import proto.ChaCha20Poly1305Key;
import proto.ChaCha20Poly1305KeyFormat;

import subtle.ChaCha20Poly1305;
import subtle.RandomUtil;
import subtle.Validators;

/** Key manager for ChaCha20Poly1305 keys. */
public class ChaCha20Poly1305KeyManager extends com.google.crypto.tink.c_2 {
    /**
     * Package-private, so code outside app.crypto.aead gets an instance only through register().
     * The anonymous factory turns a parsed ChaCha20Poly1305Key into a ChaCha20Poly1305 Aead.
     */
    ChaCha20Poly1305KeyManager() {
        super(
                ChaCha20Poly1305Key.class,
                new com.google.crypto.tink.c_2.b(Aead.class) {
                    @Override
                    public Object a(Object key) throws InvalidKeyException {
                        return createPrimitive((ChaCha20Poly1305Key) key);
                    }

                    // The key bytes are used as stored. The 32-byte length rule is enforced in
                    // validateKey, not here.
                    public Aead createPrimitive(ChaCha20Poly1305Key key) throws InvalidKeyException {
                        return new ChaCha20Poly1305(key.getKeyValue().O());
                    }
                });
    }

    public static void register(boolean newKeyAllowed) {
        com.google.crypto.tink.g_2.q(new ChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    @Override
    public String c() {
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    /**
     * New keys are stamped with this version, and validateKey compares stored keys against it, so
     * changing it affects every existing key.
     */
    public int getVersion() {
        return 0;
    }

    @Override
    public com.google.crypto.tink.c_2.a_2 e() {
        return new com.google.crypto.tink.c_2.a_2(ChaCha20Poly1305KeyFormat.class) {
            @Override
            public Object a(H_2 format) {
                return createKey((ChaCha20Poly1305KeyFormat) format);
            }

            @Override
            public void d(H_2 format) {
                validateKeyFormat((ChaCha20Poly1305KeyFormat) format);
            }

            public void validateKeyFormat(ChaCha20Poly1305KeyFormat format) {}

            @Override
            public ChaCha20Poly1305KeyFormat c(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return ChaCha20Poly1305KeyFormat.parseFrom(byteString, n_2.b());
            }

            // The format supplies nothing here. Every new key is 32 fresh random bytes at the
            // current version.
            public ChaCha20Poly1305Key createKey(ChaCha20Poly1305KeyFormat format) {
                return (ChaCha20Poly1305Key) ChaCha20Poly1305Key.newBuilder()
                        .setVersion(getVersion())
                        .setKeyValue(ByteString.g(RandomUtil.randBytes(32)))
                        .h();
            }
        };
    }

    @Override
    public KeyData.KeyMaterialType f() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public ChaCha20Poly1305Key g(ByteString byteString)
            throws InvalidProtocolBufferException {
        return ChaCha20Poly1305Key.parseFrom(byteString, n_2.b());
    }

    @Override
    public void i(H_2 key) throws GeneralSecurityException {
        validateKey((ChaCha20Poly1305Key) key);
    }

    /**
     * A key value of any length other than 32, for example 16 bytes, fails with
     * GeneralSecurityException. Keys made by createKey always pass the length check.
     */
    public void validateKey(ChaCha20Poly1305Key keyProto) throws GeneralSecurityException {
        Validators.validateVersion(keyProto.getVersion(), getVersion());
        if (keyProto.getKeyValue().size() != 32) {
            throw new GeneralSecurityException(
                    "invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }
}
