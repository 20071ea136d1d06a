package belvomex.com.charge.utils.duktp

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Host side of triple-DES DUKPT (ANSI X9.24-1): derives the key of one transaction from the
 * reader's initial key (IPEK) and the key serial number (KSN) it sends with the data, and
 * decrypts the reader's data with that key.
 */
object Dukpt {

    private val KEY_REGISTER_MASK = toByteArray("C0C0C0C000000000C0C0C0C000000000")

    /** The "data encryption, request or both ways" variant. */
    private val DATA_VARIANT = toByteArray("0000000000FF00000000000000FF0000")

    /**
     * "0A1b" -> [0x0A, 0x1B]. Throws IllegalArgumentException on an odd length or a non-hex digit.
     */
    fun toByteArray(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Odd hex length" }
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[2 * i], 16)
            val low = Character.digit(hex[2 * i + 1], 16)
            require(high >= 0 && low >= 0) { "Not a hex string" }
            ((high shl 4) or low).toByte()
        }
    }

    /**
     * The data key of the transaction that the KSN names: the IPEK is run through the
     * non-reversible key generation once for each counter bit set (high to low), then turned into
     * the data variant and encrypted by itself. Null when the IPEK is not 16 bytes or the KSN not
     * 10 bytes.
     */
    fun computeKey(ipek: ByteArray, ksn: ByteArray): ByteArray? {
        if (ipek.size != 16 || ksn.size != 10) return null
        // The rightmost 64 bits of the KSN; the low 21 bits are the transaction counter.
        val register = ksn.copyOfRange(2, 10)
        val counter = ((register[5].toInt() and 0x1F) shl 16) or
                ((register[6].toInt() and 0xFF) shl 8) or
                (register[7].toInt() and 0xFF)
        register[5] = (register[5].toInt() and 0xE0).toByte()
        register[6] = 0
        register[7] = 0

        var key = ipek.copyOf()
        for (shift in 20 downTo 0) {
            if (counter and (1 shl shift) != 0) {
                register[7 - shift / 8] = (register[7 - shift / 8].toInt() or (1 shl (shift % 8))).toByte()
                key = nonReversibleKey(key, register)
            }
        }

        val variant = xor(key, DATA_VARIANT)
        return encryptTripleDes(variant, variant.copyOfRange(0, 8)) +
                encryptTripleDes(variant, variant.copyOfRange(8, 16))
    }

    /**
     * Triple-DES (two-key, CBC, zero IV, no padding) decryption; the data must be a whole number
     * of 8-byte blocks.
     */
    fun decryptTripleDes(key: ByteArray, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, tripleDesKey(key), IvParameterSpec(ByteArray(8)))
        return cipher.doFinal(data)
    }

    private fun encryptTripleDes(key: ByteArray, block: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, tripleDesKey(key))
        return cipher.doFinal(block)
    }

    /** A 16-byte key K1|K2 as the 24-byte K1|K2|K1; an 8-byte key K as K|K|K (single DES). */
    private fun tripleDesKey(key: ByteArray): SecretKeySpec {
        val full = when (key.size) {
            8 -> key + key + key
            16 -> key + key.copyOfRange(0, 8)
            else -> key
        }
        return SecretKeySpec(full, "DESede")
    }

    /**
     * One step of the non-reversible key generation: each half of the new key is the KSN register
     * xor-ed with the right key half, DES-encrypted under the left half and xor-ed again; the left
     * half is made from the key xor-ed with C0C0C0C000000000C0C0C0C000000000.
     */
    private fun nonReversibleKey(key: ByteArray, register: ByteArray): ByteArray {
        fun half(k: ByteArray): ByteArray {
            val right = k.copyOfRange(8, 16)
            return xor(encryptTripleDes(k.copyOfRange(0, 8), xor(register, right)), right)
        }
        val right = half(key)
        val left = half(xor(key, KEY_REGISTER_MASK))
        return left + right
    }

    private fun xor(a: ByteArray, b: ByteArray): ByteArray =
        ByteArray(a.size) { (a[it].toInt() xor b[it].toInt()).toByte() }
}
