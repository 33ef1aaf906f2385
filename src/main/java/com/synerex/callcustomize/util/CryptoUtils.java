/*
 * Encrypts and decrypts strings with AES in GCM mode, turning the caller's key string into a
 * 16-byte AES key on each call.
 */
package com.synerex.callcustomize.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM under a key derived from the given token: the text is Base64 of the 12-byte IV followed
 * by the ciphertext, and a wrong key fails to decrypt.
 */
public final class CryptoUtils {

    private static final int IV_SIZE = 12;

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        // The key is the first 16 bytes of the SHA-256 of the key string, giving AES-128, so the
        // same string always yields the same key; the GCM tag is 128 bits.
        byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    public static String encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[IV_SIZE];
        // A fresh random IV on each call makes the same text encrypt to different output each
        // time.
        new SecureRandom().nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // Example: a 5-byte text seals to 21 bytes (5 plus the 16-byte tag), so the output is 33
        // bytes and its Base64 form is 44 characters.
        byte[] out = Arrays.copyOf(iv, IV_SIZE + sealed.length);
        System.arraycopy(sealed, 0, out, IV_SIZE, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String text, String key) throws Exception {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        // The first 12 bytes are the IV and the rest is ciphertext plus tag; a changed byte or a
        // different key makes doFinal throw.
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, IV_SIZE)).doFinal(in, IV_SIZE, in.length - IV_SIZE);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
