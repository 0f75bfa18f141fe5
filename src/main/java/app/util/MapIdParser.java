package app.util;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A length failure returns false without clearing an earlier mapId. Only a character failure
 * resets it to empty.
 */
public final class MapIdParser {
    private String mapId = "";

    public final String getMapId() {
        return this.mapId;
    }

    public final boolean parseMapId(String textInput) {
        int startIndex = 0;
        int endIndex = textInput.length() - 1;
        boolean startAtEnd = false;

        // trim whitespace and control characters from both ends
        while (startIndex <= endIndex) {
            // Code 32 and below counts as whitespace. The start moves forward until a visible
            // char, then the end moves back. Empty or all-blank input ends up shorter than 4 and
            // is rejected.
            int comparison = Intrinsics.compare(
                    (int) textInput.charAt(
                            startAtEnd ? endIndex : startIndex
                    ),
                    32
            );
            boolean isWhitespace = comparison <= 0;

            if (startAtEnd) {
                if (!isWhitespace) {
                    break;
                }

                endIndex--;
            } else if (isWhitespace) {
                startIndex++;
            } else {
                startAtEnd = true;
            }
        }

        //  A map ID is a sequence of lower case letters and digits, of length either 4 or 5.
        //  Longer input is read as a URL that carries the ID in its "?id=" parameter.

        String jText = textInput.subSequence(startIndex, endIndex + 1).toString();
        //  convert everything to lower case:
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps lower-casing independent of the device language. For example, "  AB12c
        // \n" becomes "ab12c".
        String lowerCaseText = jText.toLowerCase(locale);

        if (lowerCaseText.length() < 4) {
            return false;
        }
        if (lowerCaseText.length() > 5) {
            // For example, "view?id=ab12c&lang=en" yields "ab12c". Without "&" the ID runs to the
            // end of the text.
            int indexId = StringsKt.indexOf(lowerCaseText, "?id=", 0, false);
            if (indexId < 0) {
                return false;
            }
            indexId += 4; //  length of `?id=`
            int indexAmp = StringsKt.indexOf(lowerCaseText, "&", indexId, false);

            if (indexAmp >= 0) {
                String substring = lowerCaseText.substring(indexId, indexAmp);
                //  substring = substringBetween(lowerCaseText, from=`?id=`, to=`&`)
                lowerCaseText = substring;
            } else {
                String substring = lowerCaseText.substring(indexId);
                lowerCaseText = substring;
            }
            // The extracted value must itself be 4 or 5 characters long.
            if (lowerCaseText.length() < 4 || lowerCaseText.length() > 5) {
                return false;
            }
        }

        // validate if all characters are letters or numbers.
        String regex = "[^a-z0-9]";

        // Any character outside a-z0-9 rejects the input. Since the text was lower-cased first,
        // upper-case input is accepted.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(lowerCaseText);
        boolean notValid = matcher.find();
        if (notValid) {
            this.mapId = "";
            return false;
        }

        this.mapId = lowerCaseText;
        return true;
    }
}
