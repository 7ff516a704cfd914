/*
 * Lets the Tink registry handle XChaCha20-Poly1305 keys. register installs a new manager, and the
 * nested KeyFactory makes version-0 keys from 32 random bytes. parseKey and validateKey rebuild
 * and check stored keys. The PrimitiveFactory passed to super wraps a key's raw bytes in an
 * XChaCha20Poly1305 Aead. The URL from getKeyType is how stored keys find this manager.
 */
package app.crypto.aead;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import com.google.crypto.tink.Aead;

import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat;

import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;
import com.google.crypto.tink.subtle.XChaCha20Poly1305;

/** Key manager for XChaCha20Poly1305 keys. */
public class XChaCha20Poly1305KeyManager extends com.google.crypto.tink.internal.KeyTypeManager {
    /**
     * Package-private, so other packages install it only through register; super is told which
     * proto class it handles and that it yields an Aead.
     */
    XChaCha20Poly1305KeyManager() {
        super(
                XChaCha20Poly1305Key.class,
                new com.google.crypto.tink.internal.PrimitiveFactory(Aead.class) {
                    @Override
                    public Object getPrimitive(MessageLite key) throws GeneralSecurityException {
                        // Passing any message other than an XChaCha20Poly1305Key throws
                        // ClassCastException at this cast.
                        return createPrimitive((XChaCha20Poly1305Key) key);
                    }

                    public Aead createPrimitive(XChaCha20Poly1305Key key) throws GeneralSecurityException {
                        return new XChaCha20Poly1305(key.getKeyValue().toByteArray());
                    }
                });
    }

    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        // If newKeyAllowed is false, the registry still parses and uses existing keys but will not
        // generate new ones.
        com.google.crypto.tink.Registry.registerKeyManager(new XChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    @Override
    public String getKeyType() {
        // Serialized keys carry this URL; altering it strands them without a manager.
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    public int getVersion() {
        // Upper bound for validateKey, so keys with version 0 are the only ones accepted.
        return 0;
    }

    @Override
    public com.google.crypto.tink.internal.KeyTypeManager.KeyFactory keyFactory() {
        return new com.google.crypto.tink.internal.KeyTypeManager.KeyFactory(XChaCha20Poly1305KeyFormat.class) {
            @Override
            public MessageLite createKey(MessageLite format) {
                return createKey((XChaCha20Poly1305KeyFormat) format);
            }

            @Override
            public void validateKeyFormat(MessageLite format) {
                validateKeyFormat((XChaCha20Poly1305KeyFormat) format);
            }

            // Every format passes; createKey reads nothing from it.
            public void validateKeyFormat(XChaCha20Poly1305KeyFormat format) {}

            @Override
            public XChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return XChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            public XChaCha20Poly1305Key createKey(XChaCha20Poly1305KeyFormat format) {
                // Always 32 bytes, the single length validateKey allows, so generated keys pass
                // it.
                return XChaCha20Poly1305Key.newBuilder()
                        .setVersion(getVersion())
                        .setKeyValue(ByteString.copyFrom(Random.randBytes(32)))
                        .build();
            }
        };
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public XChaCha20Poly1305Key parseKey(ByteString byteString)
            throws InvalidProtocolBufferException {
        return XChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(MessageLite key) throws GeneralSecurityException {
        validateKey((XChaCha20Poly1305Key) key);
    }

    public void validateKey(XChaCha20Poly1305Key keyProto) throws GeneralSecurityException {
        // Throws for a version below 0 or above getVersion(); with the limit at 0, a version 2 key
        // fails.
        Validators.validateVersion(keyProto.getVersion(), getVersion());
        // An empty key value, size 0, is rejected here as well.
        if (keyProto.getKeyValue().size() != 32) {
            throw new GeneralSecurityException(
                    "invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }
}
