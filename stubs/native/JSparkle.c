/*
 * Stand-in for the JSparkle library (macOS only), the JNI side of JMacSparkle that starts Sparkle:
 * it prints on stdout the values it was given and checks nothing.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_solvato_jsparkle_JMacSparkle_initSparkle(JNIEnv *env, jclass cls,
		jboolean updateAtStartup, jint checkInterval)
{
	printf("Sparkle init: check at startup %s, interval %d s\n", updateAtStartup ? "true" : "false",
	       (int) checkInterval);
	fflush(stdout);
}
