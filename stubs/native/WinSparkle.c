/*
 * Stand-in for the WinSparkle update library (Windows only): the five functions that JWinSparkle
 * binds. It keeps the app details and the appcast URL it is given and prints on stdout what an
 * update check would use; it checks nothing.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <wchar.h>

static char *appcast_url;
static wchar_t *company_name, *app_name, *app_version;

static wchar_t *copy_wide(const wchar_t *text)
{
	return text ? wcsdup(text) : NULL;
}

void win_sparkle_set_appcast_url(const char *url)
{
	free(appcast_url);
	appcast_url = url ? strdup(url) : NULL;
}

void win_sparkle_set_app_details(const wchar_t *company, const wchar_t *app, const wchar_t *version)
{
	free(company_name);
	free(app_name);
	free(app_version);
	company_name = copy_wide(company);
	app_name = copy_wide(app);
	app_version = copy_wide(version);
}

static void print_check(const char *what)
{
	printf("WinSparkle %s: %ls, %ls %ls against %s\n", what,
	       company_name ? company_name : L"(none)", app_name ? app_name : L"(none)",
	       app_version ? app_version : L"(none)", appcast_url ? appcast_url : "(none)");
	fflush(stdout);
}

void win_sparkle_init(void)
{
	print_check("init");
}

void win_sparkle_check_update_with_ui(void)
{
	print_check("check_update_with_ui");
}

void win_sparkle_cleanup(void)
{
	printf("WinSparkle cleanup: stopped\n");
	fflush(stdout);
}
