package app.crypto.aead;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.H_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.n_2;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import primitives.Aead;

import proto.XChaCha20Poly1305Key;
import proto.XChaCha20Poly1305KeyFormat;

import subtle.RandomUtil;
import subtle.Validators;
import subtle.XChaCha20Poly1305;

/** Key manager for XChaCha20Poly1305 keys. */
public class XChaCha20Poly1305KeyManager extends com.google.crypto.tink.c_2 {
    /**
     * Package-private, so code outside app.crypto.aead gets an instance only through register().
     * The factory wraps a parsed key in XChaCha20Poly1305.
     */
    XChaCha20Poly1305KeyManager() {
        super(
                XChaCha20Poly1305Key.class,
                new com.google.crypto.tink.c_2.b(Aead.class) {
                    @Override
                    public Object a(Object key) throws InvalidKeyException {
                        return createPrimitive((XChaCha20Poly1305Key) key);
                    }

                    // The key bytes are used as stored. The 32-byte length rule is enforced in
                    // validateKey, not here.
                    public Aead createPrimitive(XChaCha20Poly1305Key key) throws InvalidKeyException {
                        return new XChaCha20Poly1305(key.getKeyValue().O());
                    }
                });
    }

    public static void register(boolean newKeyAllowed) {
        com.google.crypto.tink.g_2.q(new XChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    @Override
    public String c() {
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    /**
     * New keys carry this version, and validateKey checks stored keys against it, so changing it
     * affects every existing key.
     */
    public int getVersion() {
        return 0;
    }

    @Override
    public com.google.crypto.tink.c_2.a_2 e() {
        return new com.google.crypto.tink.c_2.a_2(XChaCha20Poly1305KeyFormat.class) {
            @Override
            public Object a(H_2 format) {
                return createKey((XChaCha20Poly1305KeyFormat) format);
            }

            @Override
            public void d(H_2 format) {
                validateKeyFormat((XChaCha20Poly1305KeyFormat) format);
            }

            public void validateKeyFormat(XChaCha20Poly1305KeyFormat format) {}

            @Override
            public XChaCha20Poly1305KeyFormat c(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return XChaCha20Poly1305KeyFormat.parseFrom(byteString, n_2.b());
            }

            // The format is ignored. Every new key is 32 fresh random bytes at the current
            // version.
            public XChaCha20Poly1305Key createKey(XChaCha20Poly1305KeyFormat format) {
                return (XChaCha20Poly1305Key) XChaCha20Poly1305Key.newBuilder()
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
    public XChaCha20Poly1305Key g(ByteString byteString)
            throws InvalidProtocolBufferException {
        return XChaCha20Poly1305Key.parseFrom(byteString, n_2.b());
    }

    @Override
    public void i(H_2 key) throws GeneralSecurityException {
        validateKey((XChaCha20Poly1305Key) key);
    }

    /**
     * Any key value that is not exactly 32 bytes fails with GeneralSecurityException. Keys from
     * createKey always pass the length check.
     */
    public void validateKey(XChaCha20Poly1305Key keyProto) throws GeneralSecurityException {
        Validators.validateVersion(keyProto.getVersion(), getVersion());
        if (keyProto.getKeyValue().size() != 32) {
            throw new GeneralSecurityException(
                    "invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }
}
