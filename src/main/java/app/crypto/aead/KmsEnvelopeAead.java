package app.crypto.aead;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import com.google.crypto.tink.Aead;

import com.google.crypto.tink.proto.KeyTemplate;

/**
 * {@link Aead} that encrypts each message with a newly generated data encryption key and puts that
 * key, encrypted with a second {@link Aead}, in front of the ciphertext.
 */
public final class KmsEnvelopeAead implements Aead {
    /**
     * The data key is always wrapped with this empty associated data, and decrypt must pass the
     * same. The caller's associated data binds only the payload.
     */
    private static final byte[] EMPTY_AAD = new byte[0];

    private final KeyTemplate envelopeKey;
    private final Aead localAead;

    public KmsEnvelopeAead(KeyTemplate envelopeKey, Aead localAead) {
        this.envelopeKey = envelopeKey;
        this.localAead = localAead;
    }

    /**
     * Layout is a 4-byte big-endian length of the wrapped key, then the wrapped key, then the
     * payload. A 60-byte wrapped key and a 100-byte payload give 164 bytes starting 00 00 00 3C.
     */
    private byte[] prependLength(byte[] encryptedDek, byte[] encryptedData) {
        return ByteBuffer.allocate(4 + encryptedDek.length + encryptedData.length)
                .putInt(encryptedDek.length)
                .put(encryptedDek)
                .put(encryptedData)
                .array();
    }

    @Override
    public byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
            throws GeneralSecurityException {
        // Generate new data encryption key.
        byte[] dataEncKeyBytes = com.google.crypto.tink.Registry.newKey(envelopeKey).toByteArray();

        // Wrap the newly generated data encryption key with a remote AEAD primitive
        return prependLength(
                localAead.encrypt(dataEncKeyBytes, EMPTY_AAD),
                com.google.crypto.tink.Registry.getPrimitive(envelopeKey.getTypeUrl(), dataEncKeyBytes, Aead.class)
                        .encrypt(plaintext, associatedData));
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
        try {
            ByteBuffer input = ByteBuffer.wrap(ciphertext);
            // Recover the wrapped data encryption key.
            int dekLength = input.getInt();
            // This rejects zero, negative, and lengths that run past the bytes after the prefix. A
            // length equal to that remainder leaves an empty payload.
            if (dekLength <= 0 || dekLength > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] encryptedDek = new byte[dekLength];
            input.get(encryptedDek, 0, dekLength);
            // Recover encrypted payload.
            byte[] encryptedData = new byte[input.remaining()];
            input.get(encryptedData, 0, input.remaining());

            // Decrypt the data encryption key.
            byte[] dataEncKeyBytes = localAead.decrypt(encryptedDek, EMPTY_AAD);

            // Decrypt the payload with the data encryption key.
            return com.google.crypto.tink.Registry.getPrimitive(envelopeKey.getTypeUrl(), dataEncKeyBytes, Aead.class)
                    .decrypt(encryptedData, associatedData);
        } catch (IndexOutOfBoundsException
                | BufferUnderflowException
                | NegativeArraySizeException ex) {
            // Input shorter than 4 bytes also ends here through BufferUnderflowException, so every
            // malformed layout gives the same error.
            throw new GeneralSecurityException("invalid ciphertext", ex);
        }
    }
}
