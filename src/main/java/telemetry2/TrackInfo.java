/*
 * Maps an integer track id to three facts about a circuit: a length, a track name and a layout
 * name. Each fact comes from its own static switch with no shared state, so the methods can be
 * called in any order and from any thread. The three switches list the same set of ids, so an id
 * known to one lookup is known to all three. An unknown id gets 0f from the length lookup and a
 * generated label from the two name lookups. The class is abstract with only static members, so it
 * is used without an instance.
 */
package telemetry2;

/**
 * Utils with basic track information.
 */
public abstract class TrackInfo {

    /**
     * Returns the stored length for the id, or 0f when the id is not listed; a caller that divides
     * by the result must check for 0f first, since in float arithmetic 1000f / 0f gives Infinity
     * and 0f / 0f gives NaN rather than throwing.
     */
    public static float getTrackLength(int trackId) {
        // Case order has no effect on the result because every label is distinct; the grouping
        // comments only mark which track the following ids belong to.
        switch (trackId) {
            // WeatherTech Raceway Laguna Seca
            case 0:
                return 3600f;
            case 1:
                return 2960f;
            // Road America
            case 3:
                return 6520f;
            case 5:
                return 3520f;
            // Watkins Glen International Speedway
            case 870:
                return 5550f;
            case 873:
                return 3940f;
            // Lime Rock Park
            case 880:
                return 2410f;
            case 882:
                return 2370f;
            case 883:
                return 2410f;
            // Virginia International Raceway
            case 990:
                return 5260f;
            case 991:
                return 3620f;
            case 992:
                return 2660f;
            // Silverstone Racing Circuit
            case 21:
                return 5890f;
            case 22:
                return 2640f;
            case 23:
                return 2980f;
            // Circuit de Barcelona-Catalunya
            case 110:
                return 4660f;
            case 111:
                return 3070f;
            case 113:
                return 3000f;
            // Nurburgring
            case 31:
                return 25380f;
            case 32:
                return 20830f;
            case 33:
                return 5150f;
            case 34:
                return 3630f;
            // Mugello Circuit
            case 35:
                return 5250f;
            case 36:
                return 2580f;
            // Suzuka Circuit
            case 37:
                return 5810f;
            case 38:
                return 2250f;
            // Circuit de Spa-Francorchamps
            case 530:
                return 7000f;
            // Le Mans - Circuit International de la Sarthe
            case 100:
                return 13630f;
            case 101:
                return 13540f;
            // Indianapolis Motor Speedway
            case 231:
                return 4020f;
            case 232:
                return 3930f;
            // Maple Valley
            case 67:
                return 4810f;
            case 68:
            // Ids 68 and 70 fall through to one return, so both layouts report 1850f; the pairs
            // 1641/1643 and 1661/1663 below share a value the same way.
            case 70:
                return 1850f;
            // 990 + 5 and 990 + 6 are constant expressions evaluated at compile time to 995 and
            // 996, which the name and layout lookups place with the Virginia International Raceway
            // ids 990 to 992; adding a case with either plain value here would be a duplicate
            // label and would not compile.
            case 990 + 5:
                return 6600f;
            case 990 + 6:
                return 6760f;
            // Homestead-Miami Speedway
            case 1110:
                return 2410f;
            case 1111:
                return 3560f;
            // Mid-Ohio Sports Car Course
            case 1450:
                return 3620f;
            case 1452:
                return 2820f;
            // Hakone
            case 1640:
                return 4280f;
            case 1641:
            case 1643:
                return 3320f;
            // Eaglerock Speedway
            case 1660:
                return 1640f;
            case 1661:
            case 1663:
                return 1720f;
            // Kyalami Grand Prix Circuit
            case 1590:
                return 4530f;
            // Grand Oak Raceway
            case 1630:
                return 3730f;
            case 1631:
                return 2620f;
            case 1632:
                return 3730f;
            // 0f marks an id with no stored length, for example id 2, which lies between the
            // listed ids 1 and 3.
            default:
                return 0f;
        }
    }

    /**
     * Returns the circuit name shared by all layouts of a track, so several ids map to one string;
     * for instance 31, 32, 33 and 34 all give the same Nürburgring name, while getLayoutName tells
     * them apart.
     */
    public static String getTrackName(int trackId) {
        switch (trackId) {
            case 0:
            case 1:
                return "WeatherTech Raceway Laguna Seca";
            case 3:
            case 5:
                return "Road America";
            case 870:
            case 873:
                return "Watkins Glen International Speedway";
            case 880:
            case 882:
            case 883:
                return "Lime Rock Park";
            case 990:
            case 991:
            case 992:
            case 995:
            case 996:
                return "Virgina International Raceway";
            case 21:
            case 22:
            case 23:
                return "Silverstone Racing Circuit";
            case 110:
            case 111:
            case 113:
                return "Circuit de Barcelona-Catalunya";
            case 31:
            case 32:
            case 33:
            case 34:
                return "N\u00fcrburgring";
            case 35:
            case 36:
                return "Mugello Circuit";
            case 37:
            case 38:
                return "Suzuka Circuit";
            case 530:
                return "Circuit de Spa-Francorchamps";
            case 100:
            case 101:
                return "Le Mans - Circuit International de la Sarthe";
            case 231:
            case 232:
                return "Indianapolis Motor Speedway";
            case 67:
            case 68:
            case 70:
                return "Maple Valley";
            case 1110:
            case 1111:
                return "Homestead-Miami Speedway";
            case 1450:
            case 1452:
                return "Mid-Ohio Sports Car Course";
            case 1640:
            case 1641:
            case 1643:
                return "Hakone";
            case 1590:
                return "Kyalami Grand Prix Circuit";
            case 1630:
            case 1631:
            case 1632:
                return "Grand Oak Raceway";
            case 1660:
            case 1661:
            case 1663:
                return "Eaglerock Speedway";
            default:
                // Unknown ids still get a non-null label built by string concatenation, e.g. 42
                // gives "Track 42", so callers can display the result without a null check.
                return "Track "+trackId;
        }
    }

    /**
     * Returns the layout label for the id; together with getTrackName it identifies one
     * configuration, e.g. id 1643 gives "Hakone" and "Club Circuit Reverse", with a length of
     * 3320f.
     */
    public static String getLayoutName(int trackId) {
        switch (trackId) {
            // WeatherTech Raceway Laguna Seca
            case 0:
                return "Full Circuit";
            case 1:
                return "Short Circuit";
            // Road America
            case 3:
                return "Full Circuit";
            case 5:
                return "East Route";
            // Watkins Glen International Speedway
            case 870:
                return "Full Circuit";
            case 873:
                return "Short Circuit";
            // Lime Rock Park
            case 880:
                return "Full Circuit";
            case 882:
                return "South Chicane";
            case 883:
                return "Full Circuit Alt";
            // Virginia International Raceway
            case 990:
                return "Full";
            case 991:
                return "North";
            case 992:
                return "South";
            case 995:
                return "Grand West";
            case 996:
                return "Grand East";
            // Silverstone Racing Circuit
            case 21:
                return "Grand Prix Circuit";
            case 22:
                return "National Circuit";
            case 23:
                return "International Circuit";
            // Circuit de Barcelona-Catalunya
            case 110:
                return "Grand Prix Circuit";
            case 111:
                return "National Circuit";
            case 113:
                return "National Circuit Alt";
            // Nurburgring
            case 31:
                return "Full Circuit";
            case 32:
                return "Nordschleife";
            case 33:
                return "GP Circuit";
            case 34:
                return "Sprint Circuit";
            // Mugello Circuit
            case 35:
                return "Full Circuit";
            case 36:
                return "Club Circuit";
            // Suzuka Circuit
            case 37:
                return "Full Circuit";
            case 38:
                return "East Circuit";
            // Circuit de Spa-Francorchamps
            case 530:
                return "Full Circuit";
            // Le Mans - Circuit International de la Sarthe
            case 100:
                return "Full Circuit";
            case 101:
                return "Old Mulsanne Circuit";
            // Indianapolis Motor Speedway
            case 231:
                return "The Brickyard Speedway";
            case 232:
                return "Grand Prix Circuit";
            // Maple Valley
            case 67:
                return "Full Circuit";
            case 68:
                return "Short Circuit";
            case 70:
                return "Short Circuit Reverse";
            // Homestead-Miami Speedway
            case 1110:
                return "Speedway Circuit";
            case 1111:
                return "Road Circuit";
            // Mid-Ohio Sports Car Course
            case 1450:
                return "Sports Car Circuit";
            case 1452:
                return "Short Circuit";
            // Hakone
            case 1640:
                return "Grand Prix Circuit";
            // Hakone and Eaglerock cases are interleaved here rather than grouped by track, which
            // is allowed because a switch matches by value regardless of order; 1641 for Hakone
            // follows further down.
            case 1643:
                return "Club Circuit Reverse";
            // Eaglerock Speedway
            case 1661:
                return "Club Circuit";
            case 1663:
                return "Club Circuit Reverse";
            // Hakone
            case 1641:
                return "Club Circuit";
            case 1590:
                // Kyalami
                return "Grand Prix Circuit";
            case 1631:
                // Grand Oak Raceway (Club Circuit)
                return "Club Circuit";
            case 1630:
                // Grand Oak Raceway (National Circuit)
                return "National Circuit";
            case 1632:
                // Grand Oak Raceway (National Circuit Reversed)
                return "National Circuit Reverse";
            // Eaglerock Speedway Oval
            case 1660:
                return "Oval Circuit";
            default:
                // Like the name lookup, unknown ids produce a generated label such as
                // "Trackvariant 42" instead of null.
                return "Trackvariant "+trackId;
        }
    }
}
