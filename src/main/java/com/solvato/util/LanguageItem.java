package com.solvato.util;

import java.util.Locale;

public final class LanguageItem
{
    private Locale locale;

    public LanguageItem(final Locale locale)
    {
        this.locale = locale;
    }

    @Override
    public final String toString()
    {
        // The language name is shown in its own language, e.g. a German locale gives "Deutsch".
        return (this.locale.getDisplayLanguage(this.locale));
    }

    @Override
    public final boolean equals(final Object obj)
    {
        final boolean result;
        // Compares only the language code, ignoring country and variant, and also matches a bare
        // Locale. That comparison is not symmetric; hashCode below matches it for LanguageItems.
        if (obj instanceof Locale)
        {
            result = this.locale.getLanguage().equals(((Locale)obj).getLanguage());
        }
        else
        {
            if (obj instanceof LanguageItem)
            {
                result = (this.locale.getLanguage().equals(((LanguageItem)obj).locale.getLanguage()));
            }
            else
            {
                result = super.equals(obj);
            }
        }
        return(result);
    }

    @Override
    public final int hashCode()
    {
        return (this.locale.getLanguage().hashCode());
    }
    
}
