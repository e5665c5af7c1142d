// Stand-in for MultiLanguages (com.hjq.language): language change callbacks, written from the app's calls.
package com.hjq.language;

import java.util.Locale;

public interface OnLanguageListener {

    void onAppLocaleChange(Locale oldLocale, Locale newLocale);

    void onSystemLocaleChange(Locale oldLocale, Locale newLocale);
}
