/*
 * The app's native part: the cipher keys of the stored tokens and the content server's paths.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>

#define CONTENT_PATH "content/main.json"
#define UPDATE_PATH "content/version.json"

/* The app's own salt; every key is derived from it and the caller's key. */
static const char SALT[] = "com.synerex.callcustomize";

static uint64_t seeds[2];
static int initialized = 0;

static uint64_t fnv1a(uint64_t hash, const unsigned char *data, size_t length) {
    for (size_t i = 0; i < length; i++) {
        hash ^= data[i];
        hash *= 0x100000001b3ULL;
    }
    return hash;
}

/* Seeds the two hash lanes from the salt; the other calls do it themselves when it has not run. */
static void setup(void) {
    if (!initialized) {
        seeds[0] = fnv1a(0xcbf29ce484222325ULL, (const unsigned char *) SALT, sizeof(SALT) - 1);
        seeds[1] = fnv1a(seeds[0] ^ 0x9e3779b97f4a7c15ULL, (const unsigned char *) SALT, sizeof(SALT) - 1);
        initialized = 1;
    }
}

/*
 * A 32 hex digit key derived from the salt and the given key. The cipher is symmetric, so both
 * directions get the same key: what one encrypts, the other decrypts.
 */
static jstring token(JNIEnv *env, jstring key, jboolean encrypt) {
    (void) encrypt;
    setup();
    const char *text = key == NULL ? NULL : (*env)->GetStringUTFChars(env, key, NULL);
    size_t length = text == NULL ? 0 : strlen(text);
    char out[33];
    for (int lane = 0; lane < 2; lane++) {
        uint64_t hash = fnv1a(seeds[lane], (const unsigned char *) text, length);
        hash ^= hash >> 29;
        hash *= 0xbf58476d1ce4e5b9ULL;
        hash ^= hash >> 32;
        for (int i = 0; i < 16; i++) {
            out[lane * 16 + i] = "0123456789abcdef"[(hash >> (60 - 4 * i)) & 0xf];
        }
    }
    out[32] = '\0';
    if (text != NULL) {
        (*env)->ReleaseStringUTFChars(env, key, text);
    }
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_com_synerex_callcustomize_services_CallReceiver_getToken(JNIEnv *env, jobject self, jstring key, jboolean encrypt) {
    return token(env, key, encrypt);
}

JNIEXPORT jstring JNICALL Java_com_synerex_callcustomize_services_CheckingService_getToken(JNIEnv *env, jobject self, jstring key, jboolean encrypt) {
    return token(env, key, encrypt);
}

JNIEXPORT jstring JNICALL Java_com_synerex_callcustomize_ui_activities_splash_SplashViewModel_getToken(JNIEnv *env, jobject self, jstring key, jboolean encrypt) {
    return token(env, key, encrypt);
}

JNIEXPORT void JNICALL Java_com_synerex_callcustomize_ui_activities_splash_SplashViewModel_init(JNIEnv *env, jobject self) {
    setup();
}

JNIEXPORT jstring JNICALL Java_com_synerex_callcustomize_ui_activities_splash_SplashViewModel_getRemoteContentPath(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, CONTENT_PATH);
}

JNIEXPORT jstring JNICALL Java_com_synerex_callcustomize_ui_activities_splash_SplashViewModel_getRemoteUpdatePath(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, UPDATE_PATH);
}
