/*
 * Stand-in for the app's native library `strings` (libstrings.so), which ConstantsJni
 * (com.torranix.core.tools.ConstantsJni) loads. It does not hold or decode the app's real values:
 * every function returns this machine's setting of the same name, read from a key=value settings
 * file (stubs/strings/strings.properties): the server stand-in's URLs on 127.0.0.1 and test
 * credentials of the stand-in's own data.
 *
 * Settings file: the path compiled in with -DSETTINGS_PATH="..." (see build.sh), or the path in the
 * environment variable DRIVERAPP_STRINGS_SETTINGS when that is set. The file is read once, on the
 * first call. A key that is missing returns "" and prints a warning on stderr.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#ifndef SETTINGS_PATH
#define SETTINGS_PATH "strings.properties"
#endif

#define MAX_ENTRIES 64
#define MAX_LINE 2048

struct entry {
    char *key;
    char *value;
};

static struct entry entries[MAX_ENTRIES];
static int entry_count;
static pthread_once_t load_once = PTHREAD_ONCE_INIT;

static char *trim(char *s) {
    char *end;
    while (*s == ' ' || *s == '\t') s++;
    end = s + strlen(s);
    while (end > s && (end[-1] == ' ' || end[-1] == '\t' || end[-1] == '\r' || end[-1] == '\n')) end--;
    *end = '\0';
    return s;
}

static void load_settings(void) {
    const char *path = getenv("DRIVERAPP_STRINGS_SETTINGS");
    char line[MAX_LINE];
    FILE *f;

    if (path == NULL || *path == '\0') path = SETTINGS_PATH;
    f = fopen(path, "r");
    if (f == NULL) {
        fprintf(stderr, "libstrings (stand-in): cannot read settings file %s\n", path);
        return;
    }
    while (fgets(line, sizeof line, f) != NULL && entry_count < MAX_ENTRIES) {
        char *l = trim(line);
        char *eq;
        if (*l == '\0' || *l == '#' || *l == '!') continue;
        eq = strchr(l, '=');
        if (eq == NULL) continue;
        *eq = '\0';
        entries[entry_count].key = strdup(trim(l));
        entries[entry_count].value = strdup(trim(eq + 1));
        entry_count++;
    }
    fclose(f);
}

static jstring setting(JNIEnv *env, const char *key) {
    int i;
    pthread_once(&load_once, load_settings);
    for (i = entry_count - 1; i >= 0; i--) { /* the last line with a key wins */
        if (strcmp(entries[i].key, key) == 0) return (*env)->NewStringUTF(env, entries[i].value);
    }
    fprintf(stderr, "libstrings (stand-in): no setting \"%s\"\n", key);
    return (*env)->NewStringUTF(env, "");
}

#define SETTING_FUNCTION(name) \
    JNIEXPORT jstring JNICALL Java_com_torranix_core_tools_ConstantsJni_##name(JNIEnv *env, jobject self) { \
        (void) self; \
        return setting(env, #name); \
    }

SETTING_FUNCTION(secret)
SETTING_FUNCTION(devUsername)
SETTING_FUNCTION(devPassword)
SETTING_FUNCTION(userUrl1)
SETTING_FUNCTION(userUrl2)
SETTING_FUNCTION(zipPassword)
SETTING_FUNCTION(slackUrlUpload)
SETTING_FUNCTION(slackUrl)
SETTING_FUNCTION(slackChannels)
SETTING_FUNCTION(slackBotToken)
