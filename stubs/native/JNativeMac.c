/*
 * Stand-in for the JNativeMac library (macOS only), which reads CFBundleVersion from the app's
 * bundle: here it is read from the environment variable of that name, null when it is unset.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_com_solvato_jnative_mac_JNativeMac_GetCFBundleVersion(JNIEnv *env, jclass cls)
{
	const char *version = getenv("CFBundleVersion");
	return version ? (*env)->NewStringUTF(env, version) : NULL;
}
