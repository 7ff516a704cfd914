/*
 * Lets the Tink registry handle ChaCha20-Poly1305 keys. register installs a new manager, and the
 * nested KeyFactory makes version-0 keys from 32 random bytes. parseKey and validateKey rebuild
 * and check stored keys. The PrimitiveFactory passed to super wraps a key's raw bytes in a
 * ChaCha20Poly1305 Aead. Stored keys find this manager through the URL returned by getKeyType.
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

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;

import com.google.crypto.tink.subtle.ChaCha20Poly1305;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

/** Key manager for ChaCha20Poly1305 keys. */
public class ChaCha20Poly1305KeyManager extends com.google.crypto.tink.internal.KeyTypeManager {
    /**
     * Package-private, so other packages reach it only through register; super learns which proto
     * class it handles and that it yields an Aead.
     */
    ChaCha20Poly1305KeyManager() {
        super(
                ChaCha20Poly1305Key.class,
                new com.google.crypto.tink.internal.PrimitiveFactory(Aead.class) {
                    @Override
                    public Object getPrimitive(MessageLite key) throws GeneralSecurityException {
                        // The cast throws ClassCastException if handed any message other than a
                        // ChaCha20Poly1305Key.
                        return createPrimitive((ChaCha20Poly1305Key) key);
                    }

                    public Aead createPrimitive(ChaCha20Poly1305Key key) throws GeneralSecurityException {
                        return new ChaCha20Poly1305(key.getKeyValue().toByteArray());
                    }
                });
    }

    /**
     * With newKeyAllowed false, the registry still parses and uses existing keys of this type but
     * will not generate new ones.
     */
    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        com.google.crypto.tink.Registry.registerKeyManager(new ChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    @Override
    public String getKeyType() {
        // Serialized keys record this URL, so changing it leaves them with no manager.
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    public int getVersion() {
        // Highest version validateKey accepts, so only version 0 keys pass.
        return 0;
    }

    @Override
    public com.google.crypto.tink.internal.KeyTypeManager.KeyFactory keyFactory() {
        return new com.google.crypto.tink.internal.KeyTypeManager.KeyFactory(ChaCha20Poly1305KeyFormat.class) {
            @Override
            public MessageLite createKey(MessageLite format) {
                return createKey((ChaCha20Poly1305KeyFormat) format);
            }

            @Override
            public void validateKeyFormat(MessageLite format) {
                validateKeyFormat((ChaCha20Poly1305KeyFormat) format);
            }

            // Accepts every format; createKey reads nothing from it.
            public void validateKeyFormat(ChaCha20Poly1305KeyFormat format) {}

            @Override
            public ChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return ChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            public ChaCha20Poly1305Key createKey(ChaCha20Poly1305KeyFormat format) {
                // The 32-byte value matches the only length validateKey allows, so keys made here
                // always pass that check.
                return ChaCha20Poly1305Key.newBuilder()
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
    public ChaCha20Poly1305Key parseKey(ByteString byteString)
            throws InvalidProtocolBufferException {
        return ChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(MessageLite key) throws GeneralSecurityException {
        validateKey((ChaCha20Poly1305Key) key);
    }

    public void validateKey(ChaCha20Poly1305Key keyProto) throws GeneralSecurityException {
        // Throws for a negative version or one above getVersion(); a key with version 1 fails
        // because the limit is 0.
        Validators.validateVersion(keyProto.getVersion(), getVersion());
        // Key length is checked here rather than in createPrimitive; an empty key value of size 0
        // fails too.
        if (keyProto.getKeyValue().size() != 32) {
            throw new GeneralSecurityException(
                    "invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }
}
