/*
 * Maps numeric indicator setting ids to three things a dashboard widget needs: a display label, a
 * live value that is mostly 0 or 1 (sometimes 2), and whether the current game's feature flags
 * allow the indicator at all. buildVisibleEntries walks the ordered id list from getAllSettingIds,
 * filters it through isSupportedBy against a FlagSet, and pairs each kept id with getLabelText to
 * form NamedId entries. getIndicatorValue later turns one chosen id into a number by testing the
 * DataStore's runtime type, trying the flight, bus, farming and truck switches in that order
 * before a generic switch over the base DataStore. Every method is static and the class holds no
 * fields, so no call order is required.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.text.TextUtils;

import app.util.DashboardUtils;
import app.util.FlagSet;

import de.brilevel.simdashboard.data.BusDataStore;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.NamedId;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for supported indicator functionality
 */
 public abstract class WidgetValueHelper {
    /**
     * True only for 0 and 1, so -1 and 2 both give false; 2 is also the extra state that ids 2, 20
     * and 24 can return from getIndicatorValue.
     */
    public static boolean isBinaryFlag(int flags) {
        return flags >= 0 && flags <= 1;
    }

    /**
     * Builds a new raw ArrayList of boxed Integer flag numbers on every call, so a caller may
     * change the returned list without affecting later calls. Many of the numbers are the same
     * ones isSupportedBy hands to FlagSet.hasFlag, such as 52 for setting id 0 and 108 for setting
     * id 1; the list keeps insertion order.
     */
    public static ArrayList getSupportedIds(){
        ArrayList result = new ArrayList();
        result.add(72);
        result.add(52);
        result.add(108);
        result.add(115);
        result.add(114);
        result.add(204);
        result.add(206);
        result.add(99);
        result.add(96);
        result.add(109);
        result.add(110);
        result.add(90);
        result.add(112);
        result.add(120);
        result.add(116);
        result.add(113);
        result.add(104);
        result.add(101);
        result.add(102);
        result.add(205);
        result.add(51);
        result.add(49);
        result.add(50);
        result.add(53);
        result.add(54);
        result.add(73);
        result.add(74);
        result.add(71);
        result.add(48);
        result.add(227);
        result.add(240);
        result.add(237);
        result.add(235);
        result.add(230);
        result.add(231);
        result.add(232);
        result.add(233);
        result.add(106);
        result.add(107);
        result.add(135);
        result.add(269);
        result.add(98);
        result.add(2);
        result.add(97);
        result.add(100);
        result.add(287);
        result.add(103);
        result.add(111);
        result.add(117);
        result.add(284);
        result.add(67);
        result.add(291);
        result.add(187);
        result.add(296);
        result.add(297);
        result.add(307);
        result.add(308);
        result.add(309);
        result.add(310);
        result.add(311);
        result.add(312);
        result.add(313);
        result.add(314);
        result.add(315);
        result.add(316);
        result.add(317);
        result.add(318);
        result.add(319);
        result.add(320);
        result.add(321);
        result.add(322);
        result.add(323);
        result.add(324);
        result.add(325);
        result.add(326);
        result.add(327);
        result.add(328);
        result.add(329);
        result.add(330);
        result.add(331);
        result.add(332);
        result.add(333);
        result.add(334);
        result.add(335);
        result.add(344);
        result.add(345);
        result.add(346);
        result.add(361);
        result.add(363);
        result.add(364);
        result.add(375);
        result.add(6);
        result.add(81);
        result.add(190);
        result.add(404);
        result.add(405);
        result.add(406);
        result.add(407);
        result.add(408);
        result.add(409);
        result.add(410);
        result.add(411);
        result.add(412);
        result.add(413);
        result.add(414);
        result.add(415);
        result.add(416);
        result.add(417);
        result.add(418);
        result.add(419);
        result.add(420);
        result.add(421);
        result.add(422);
        result.add(423);
        result.add(424);
        result.add(425);
        result.add(433);
        result.add(434);
        result.add(436);
        result.add(435);
        result.add(437);
        result.add(429);
        result.add(430);
        result.add(432);
        result.add(467);
        result.add(468);
        result.add(469);
        result.add(470);
        result.add(471);
        result.add(472);
        result.add(473);
        result.add(474);
        result.add(475);
        result.add(476);
        result.add(477);
        result.add(478);
        result.add(479);
        result.add(38);
        result.add(39);
        result.add(64);
        result.add(65);
        result.add(154);
        result.add(58);
        result.add(480);
        result.add(211);
        result.add(395);
        result.add(22);
        result.add(21);
        result.add(150);
        return result;
    }

    /**
     * Resolves the display text for a setting id, mostly by passing a string resource id to
     * Context.getString so the text follows the device locale. gameId only changes the result for
     * id 26 and ids 65 to 70; every other id ignores it. Ids without a case, including any outside
     * 0 to 246, fall through to the empty string at the end, so a caller can't tell an unknown id
     * from a missing context by the result alone.
     */
    public static String getLabelText(Context context, int id, int gameId){
        // Without a Context no resource can be read, so an empty label is returned instead;
        // buildVisibleEntries would then create NamedId entries with empty text.
        if (context == null ) return "";
        switch (id){
            case 0: return context.getString(2131892084);
            case 1: return context.getString(2131892085);
            case 2: return context.getString(2131891890);
            case 3: return context.getString(2131892110);
            case 4: return context.getString(2131892111);
            case 5: return context.getString(2131892072);
            case 6: return context.getString(2131891967);
            case 7: return context.getString(2131891939);
            case 8: return context.getString(2131891940);
            case 9: return context.getString(2131891981);
            case 10: return context.getString(2131891982);
            case 11: return context.getString(2131892141);
            case 12: return context.getString(2131892263);
            case 13: return context.getString(2131891926);
            case 14: return context.getString(2131891888);
            case 15: return context.getString(2131892149);
            case 16: return context.getString(2131892148);
            case 17: return context.getString(2131891927);
            case 18: return context.getString(2131892080);
            case 19: return context.getString(2131891884);
            case 20: return context.getString(2131892012);
            case 21: return context.getString(2131892019);
            case 22: return context.getString(2131886906);
            case 23: return context.getString(2131892079);
            case 24: return context.getString(2131892147);
            case 25: return context.getString(2131892227);
            // Id 26 has two labels, and ButtonCodes.isPaddleCode decides which one gameId
            // gets.
            case 26: return ButtonCodes.isPaddleCode(gameId) ? context.getString(2131892154) : context.getString(2131892153);
            case 27: return context.getString(2131891903);
            case 28: return context.getString(2131892221);
            case 29: return context.getString(2131892186);
            case 30: return context.getString(2131892093);
            case 31: return context.getString(2131892001);
            case 32: return context.getString(2131892003);
            case 33: return context.getString(2131892004);
            case 34: return context.getString(2131892005);
            // Ids 35 to 42 share one format string and differ only in the integer filled in by
            // String.format, 0 for id 35 up to 7 for id 42; the same 0-based index is what
            // getIndicatorValue passes to getDoorEntryOpen for these ids.
            case 35: return String.format(context.getString(2131892002), 0);
            case 36: return String.format(context.getString(2131892002), 1);
            case 37: return String.format(context.getString(2131892002), 2);
            case 38: return String.format(context.getString(2131892002), 3);
            case 39: return String.format(context.getString(2131892002), 4);
            case 40: return String.format(context.getString(2131892002), 5);
            case 41: return String.format(context.getString(2131892002), 6);
            case 42: return String.format(context.getString(2131892002), 7);
            case 43: return context.getString(2131892048);
            case 44: return context.getString(2131892181);
            case 45: return context.getString(2131892179);
            case 46: return context.getString(2131886854);
            case 47: return context.getString(2131886853);
            case 48: return context.getString(2131886873);
            case 49: return context.getString(2131886867);
            case 50: return context.getString(2131892016);
            case 51: return context.getString(2131892045);
            case 52: return context.getString(2131886314);
            case 53: return context.getString(2131891674);
            case 54: return context.getString(2131892297);
            case 55: return context.getString(2131891865);
            case 56: return context.getString(2131892316);
            case 57: return context.getString(2131886298);
            case 58: return context.getString(2131887152);
            case 59: return context.getString(2131886381);
            case 60: return context.getString(2131891773);
            case 61: return context.getString(2131890450);
            case 62: return context.getString(2131886874);
            case 63: return context.getString(2131887131);
            case 64: return context.getString(2131887130);
            // Ids 65 to 70 share the same prefix string and only the suffix changes. When the
            // gameId argument is 52 the suffix is a fixed English word, otherwise a second
            // resource string; for example id 66 with gameId 52 gives the prefix followed by " =
            // OFF". getIndicatorValue picks the mode numbering for these ids from
            // dataStore.mGameId() being 52 or mOriginalGameId() being 39 or 45, a wider test than
            // the one used here.
            case 65: return gameId == 52 ? context.getString(2131886904) + " = Unsupported" : context.getString(2131886904) + " = " + context.getString(2131886892);
            case 66: return gameId == 52 ? context.getString(2131886904) + " = OFF" : context.getString(2131886904) + " = " + context.getString(2131886894);
            case 67: return gameId == 52 ? context.getString(2131886904) + " = BUILD" : context.getString(2131886904) + " = " + context.getString(2131886896);
            case 68: return gameId == 52 ? context.getString(2131886904) + " = BALANCED" : context.getString(2131886904) + " = " + context.getString(2131886898);
            case 69: return gameId == 52 ? context.getString(2131886904) + " = ATTACK" : context.getString(2131886904) + " = " + context.getString(2131886900);
            case 70: return gameId == 52 ? context.getString(2131886904) + " = QUALIFY" : context.getString(2131886904) + " = " + context.getString(2131886902);
            case 71: return context.getString(2131891395);
            case 72: return context.getString(2131891394);
            case 73: return context.getString(2131886866);
            // Ids 74 to 83 join one shared prefix string, a colon and a per-light string; their
            // values come from the FlightDataStore light getters in getIndicatorValue.
            case 74: return context.getString(2131890015) + ": " + context.getString(2131887039);
            case 75: return context.getString(2131890015) + ": " + context.getString(2131887035);
            case 76: return context.getString(2131890015) + ": " + context.getString(2131887037);
            case 77: return context.getString(2131890015) + ": " + context.getString(2131887043);
            case 78: return context.getString(2131890015) + ": " + context.getString(2131887042);
            case 79: return context.getString(2131890015) + ": " + context.getString(2131887040);
            case 80: return context.getString(2131890015) + ": " + context.getString(2131887041);
            case 81: return context.getString(2131890015) + ": " + context.getString(2131887044);
            case 82: return context.getString(2131890015) + ": " + context.getString(2131887038);
            case 83: return context.getString(2131890015) + ": " + context.getString(2131887036);
            case 84: return context.getString(2131890064);
            case 85: return context.getString(2131886289);
            case 86: return context.getString(2131886216);
            case 87: return context.getString(2131886279);
            case 88: return context.getString(2131891458);
            case 89: return context.getString(2131891423);
            case 90: return context.getString(2131891402);
            case 91: return context.getString(2131891462);
            case 92: return context.getString(2131891463);
            case 93: return context.getString(2131891464);
            case 94: return context.getString(2131891465);
            case 95: return context.getString(2131891492);
            case 96: return context.getString(2131891457);
            case 97: return context.getString(2131891491);
            case 98: return context.getString(2131891401);
            case 99: return context.getString(2131891466);
            case 100: return context.getString(2131891468);
            case 101: return context.getString(2131891467);
            case 102: return context.getString(2131891469);
            case 103: return context.getString(2131890203);
            case 104: return context.getString(2131890204);
            case 105: return context.getString(2131890205);
            case 106: return context.getString(2131886267);
            // Ids 107 to 110 return fixed English text without any resource lookup, so they are
            // not localized; their values compare FlightDataStore.mSelectedNav() or mSelectedCom()
            // against 1 and 2.
            case 107: return "NAV 1 selected";
            case 108: return "NAV 2 selected";
            case 109: return "COM 1 selected";
            case 110: return "COM 2 selected";
            case 111: return context.getString(2131891415);
            case 112: return context.getString(2131891414);
            case 113: return context.getString(2131886858);
            case 114: return context.getString(2131886855);
            case 115: return context.getString(2131891424);
            case 116: return context.getString(2131891425);
            case 117: return context.getString(2131891426);
            // Ids 118 to 126 append the digits 1 to 9 to one shared string; their values either
            // compare the generic mGear() with that number or, for a FarmingDataStore, compare
            // mCurrentFarmingGearStr() with the digit as text.
            case 118: return context.getString(2131892075) + " = 1";
            case 119: return context.getString(2131892075) + " = 2";
            case 120: return context.getString(2131892075) + " = 3";
            case 121: return context.getString(2131892075) + " = 4";
            case 122: return context.getString(2131892075) + " = 5";
            case 123: return context.getString(2131892075) + " = 6";
            case 124: return context.getString(2131892075) + " = 7";
            case 125: return context.getString(2131892075) + " = 8";
            case 126: return context.getString(2131892075) + " = 9";
            case 127: return context.getString(2131890481);
            case 128: return context.getString(2131891716);
            case 129: return context.getString(2131887021);
            case 130: return context.getString(2131886986);
            case 131: return context.getString(2131886982);
            case 132: return context.getString(2131886981);
            case 133: return context.getString(2131886980);
            case 134: return context.getString(2131886979);
            case 135: return context.getString(2131887010);
            case 136: return context.getString(2131887011);
            case 137: return context.getString(2131887013);
            case 138: return context.getString(2131887012);
            case 139: return context.getString(2131887014);
            case 140: return context.getString(2131887009);
            case 141: return context.getString(2131887007);
            case 142: return context.getString(2131887008);
            case 143: return context.getString(2131886997);
            case 144: return context.getString(2131887000);
            case 145: return context.getString(2131886987);
            case 146: return context.getString(2131886990);
            case 147: return context.getString(2131886999);
            case 148: return context.getString(2131887003);
            case 149: return context.getString(2131887005);
            case 150: return context.getString(2131887004);
            case 151: return context.getString(2131887006);
            case 152: return context.getString(2131886998);
            case 153: return context.getString(2131886989);
            case 154: return context.getString(2131886993);
            case 155: return context.getString(2131886995);
            case 156: return context.getString(2131886994);
            case 157: return context.getString(2131886996);
            case 158: return context.getString(2131886988);
            case 159: return context.getString(2131886985);
            case 160: return context.getString(2131886984);
            case 161: return context.getString(2131886983);
            case 162: return context.getString(2131886262);
            case 163: return context.getString(2131890511);
            case 164: return context.getString(2131890512);
            case 165: return context.getString(2131890510);
            case 166: return context.getString(2131890513);
            case 167: return context.getString(2131887020);
            case 168: return context.getString(2131887015);
            case 169: return context.getString(2131887017);
            case 170: return context.getString(2131887016);
            case 171: return context.getString(2131886992);
            case 172: return context.getString(2131886991);
            case 173: return context.getString(2131887002);
            case 174: return context.getString(2131887001);
            case 175: return context.getString(2131887018);
            case 176: return context.getString(2131887019);
            case 177: return context.getString(2131891416);
            case 178: return context.getString(2131891417);
            case 179: return context.getString(2131891404);
            case 180: return context.getString(2131891405);
            case 181: return context.getString(2131891406);
            case 182: return context.getString(2131891407);
            case 183: return context.getString(2131891408);
            case 184: return context.getString(2131891409);
            case 185: return context.getString(2131891410);
            case 186: return context.getString(2131891411);
            case 187: return context.getString(2131891412);
            case 188: return context.getString(2131891413);
            case 189: return context.getString(2131891418);
            case 190: return context.getString(2131891419);
            case 191: return context.getString(2131891420);
            case 192: return context.getString(2131891421);
            case 193: return context.getString(2131891470);
            case 194: return context.getString(2131891474);
            case 195: return context.getString(2131891478);
            case 196: return context.getString(2131891482);
            case 197: return context.getString(2131891486);
            case 198: return context.getString(2131891471);
            case 199: return context.getString(2131891475);
            case 200: return context.getString(2131891479);
            case 201: return context.getString(2131891483);
            case 202: return context.getString(2131891487);
            case 203: return context.getString(2131891472);
            case 204: return context.getString(2131891476);
            case 205: return context.getString(2131891480);
            case 206: return context.getString(2131891484);
            case 207: return context.getString(2131891488);
            case 208: return context.getString(2131891454);
            case 209: return context.getString(2131891455);
            case 210: return context.getString(2131891456);
            case 211: return context.getString(2131891473);
            case 212: return context.getString(2131891477);
            case 213: return context.getString(2131891481);
            case 214: return context.getString(2131891485);
            case 215: return context.getString(2131891489);
            case 216: return context.getString(2131891403);
            case 217: return context.getString(2131891432);
            case 218: return context.getString(2131891433);
            case 219: return context.getString(2131891459);
            case 220: return context.getString(2131891461);
            case 221: return context.getString(2131891460);
            case 222: return context.getString(2131891435);
            case 223: return context.getString(2131891436);
            case 224: return context.getString(2131891437);
            case 225: return context.getString(2131891434);
            case 226: return context.getString(2131891438);
            case 227: return context.getString(2131891439);
            case 228: return context.getString(2131891442);
            case 229: return context.getString(2131891445);
            case 230: return context.getString(2131891448);
            case 231: return context.getString(2131891451);
            case 232: return context.getString(2131891440);
            case 233: return context.getString(2131891443);
            case 234: return context.getString(2131891446);
            case 235: return context.getString(2131891449);
            case 236: return context.getString(2131891452);
            case 237: return context.getString(2131891441);
            case 238: return context.getString(2131891444);
            case 239: return context.getString(2131891447);
            case 240: return context.getString(2131891450);
            case 241: return context.getString(2131891453);
            case 242: return context.getString(2131891427);
            case 243: return context.getString(2131891428);
            case 244: return context.getString(2131891429);
            case 245: return context.getString(2131891430);
            case 246: return context.getString(2131891431);
        }
        // Reached for any id without a case, for example 247 or -1.
        return "";
    }

    /**
     * True for ids 56 to 61, the six ids whose values in getIndicatorValue come from comparing
     * dataStore.mCurrentFlag() against 3, 2, 1, 7, 5 and 4; isSupportedBy also gates all six on
     * the same flag 67. Any other id, including a negative one, gives false.
     */
    public static boolean isFlagCode(int id) {
        switch (id){
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
                return true;
        }

        return false;
    }

    /**
     * Turns a setting id into the number a widget shows, 0 meaning off and 1 on; ids 2, 20 and 24
     * can also return 2 for a second state. The instanceof blocks run first and each returns only
     * for ids in its own switch; an id a block doesn't list leaves that block and reaches the
     * generic switch at the end, whose default returns 0. Because a type block's case wins, an id
     * listed in both places, such as 48 or 115, follows the type-specific rule for that store
     * type.
     */
    public static int getIndicatorValue(DataStore dataStore, int id) {
        // Flight telemetry: most ids read one boolean getter and map true to 1 and false to 0.
        // Most of these ids appear in no other switch, so for another store type they end at the
        // generic default of 0; id 96 is the exception, since trucks handle it too.
        if (dataStore instanceof FlightDataStore){
            switch (id) {
                case 74: //NavOn
                    return ((FlightDataStore) dataStore).getFlightLight_NavOn() ? 1 : 0;
                case 75: //BeaconOn
                    return ((FlightDataStore) dataStore).getFlightLight_BeaconOn() ? 1 : 0;
                case 76: //LandingOn
                    return ((FlightDataStore) dataStore).getFlightLight_LandingOn() ? 1 : 0;
                case 77: //TaxiOn
                    return ((FlightDataStore) dataStore).getFlightLight_TaxiOn() ? 1 : 0;
                case 78: //StrobeOn
                    return ((FlightDataStore) dataStore).getFlightLight_StrobeOn() ? 1 : 0;
                case 79: //PanelOn
                    return ((FlightDataStore) dataStore).getFlightLight_PanelOn() ? 1 : 0;
                case 80: //RecognitionOn
                    return ((FlightDataStore) dataStore).getFlightLight_RecognitionOn() ? 1 : 0;
                case 81: //WingOn
                    return ((FlightDataStore) dataStore).getFlightLight_WingOn() ? 1 : 0;
                case 82: //LogoOn
                    return ((FlightDataStore) dataStore).getFlightLight_LogoOn() ? 1 : 0;
                case 83: //CabinOn
                    return ((FlightDataStore) dataStore).getFlightLight_CabinOn() ? 1 : 0;
                case 84://MasterIgnitionSwitch
                    return ((FlightDataStore) dataStore).getMasterIgnitionSwitch() ? 1 : 0;
                case 85: //BatterySwitch
                    return ((FlightDataStore) dataStore).getBatterySwitch() ? 1 : 0;
                case 86: //EngineMasterAlternator
                    return ((FlightDataStore) dataStore).getEngineMasterAlternator() ? 1 : 0;
                case 87: //AvionicsMasterSwitch
                    return ((FlightDataStore) dataStore).getAvionicsMasterSwitch() ? 1 : 0;
                case 88:
                    return ((FlightDataStore) dataStore).getPitotHeat() ? 1 : 0;
                case 89:
                    return ((FlightDataStore) dataStore).getGeneralEngFuelPumpSwitch() ? 1 : 0;
                case 90:
                    return ((FlightDataStore) dataStore).getBrakeParkingIndicator() ? 1 : 0;
                case 91:
                    return ((FlightDataStore) dataStore).getPropDeIceSwitch1() ? 1 : 0;
                case 92:
                    return ((FlightDataStore) dataStore).getPropDeIceSwitch2() ? 1 : 0;
                case 93:
                    return ((FlightDataStore) dataStore).getPropDeIceSwitch3() ? 1 : 0;
                case 94:
                    return ((FlightDataStore) dataStore).getPropDeIceSwitch4() ? 1 : 0;
                case 95:
                    return ((FlightDataStore) dataStore).getStructuralDeIceSwitch() ? 1 : 0;
                case 96:
                    return ((FlightDataStore) dataStore).getOverspeedWarning() ? 1 : 0;
                case 97:
                    return ((FlightDataStore) dataStore).getStallWarning() ? 1 : 0;
                case 98:
                    return ((FlightDataStore) dataStore).getAutopilotMaster() ? 1 : 0;
                case 99:
                    return ((FlightDataStore) dataStore).getRecipEngLeftMagneto1() ? 1 : 0;
                case 100:
                    return ((FlightDataStore) dataStore).getRecipEngRightMagneto1() ? 1 : 0;
                case 101:
                    return ((FlightDataStore) dataStore).getRecipEngLeftMagneto2() ? 1 : 0;
                case 102:
                    return ((FlightDataStore) dataStore).getRecipEngRightMagneto2() ? 1 : 0;
                case 103:
                    // Ids 103 to 105 each light for one value of FlightNavSource(): 3, 1 and 2 in
                    // that order, so at most one of the three is 1 at a time.
                    return ((FlightDataStore) dataStore).FlightNavSource() == 3 ? 1 : 0;
                case 104:
                    return ((FlightDataStore) dataStore).FlightNavSource() == 1 ? 1 : 0;
                case 105:
                    return ((FlightDataStore) dataStore).FlightNavSource() == 2 ? 1 : 0;
                case 106:
                    return ((FlightDataStore) dataStore).getAutopilotPitchHold() ? 1 : 0;
                case 107:
                    // Ids 107/108 and 109/110 compare the selected NAV and COM index with 1 and 2;
                    // any other index, such as 0, leaves both ids of the pair at 0.
                    return ((FlightDataStore) dataStore).mSelectedNav() == 1 ? 1 : 0;
                case 108:
                    return ((FlightDataStore) dataStore).mSelectedNav() == 2 ? 1 : 0;
                case 109:
                    return ((FlightDataStore) dataStore).mSelectedCom() == 1 ? 1 : 0;
                case 110:
                    return ((FlightDataStore) dataStore).mSelectedCom() == 2 ? 1 : 0;
                case 111:
                    // Gear up and gear down return 0 while the store is empty, whatever the gear
                    // getters report then, so neither indicator lights before data arrives.
                    return !dataStore.isEmpty() && ((FlightDataStore) dataStore).getFlightGearUp() ? 1 : 0;
                case 112:
                    return !dataStore.isEmpty() && ((FlightDataStore) dataStore).getFlightGearDown() ? 1 : 0;
                // Ids 177 to 192 are plain boolean reads; 189 to 192 read four afterburner getters
                // and share a single flag in isSupportedBy.
                case 177:
                    return ((FlightDataStore) dataStore).getGeneralEngReverseThrustEngaged() ? 1 : 0;
                case 178:
                    return ((FlightDataStore) dataStore).getTailhookHandle() ? 1 : 0;
                case 179:
                    return ((FlightDataStore) dataStore).getAntiSkidbrakesActive() ? 1 : 0;
                case 180:
                    return ((FlightDataStore) dataStore).getAutopilotAirspeedHold() ? 1 : 0;
                case 181:
                    return ((FlightDataStore) dataStore).getAutopilotAltRadioMode() ? 1 : 0;
                case 182:
                    return ((FlightDataStore) dataStore).getAutopilotAltitudeLock() ? 1 : 0;
                case 183:
                    return ((FlightDataStore) dataStore).getAutopilotApproachHold() ? 1 : 0;
                case 184:
                    return ((FlightDataStore) dataStore).getAutopilotAttitudeHold() ? 1 : 0;
                case 185:
                    return ((FlightDataStore) dataStore).getAutopilotHeadingLock() ? 1 : 0;
                case 186:
                    return ((FlightDataStore) dataStore).getAutopilotMachHold() ? 1 : 0;
                case 187:
                    return ((FlightDataStore) dataStore).getAutopilotWingLeveler() ? 1 : 0;
                case 188:
                    return ((FlightDataStore) dataStore).getAutopilotYawDamper() ? 1 : 0;
                case 189:
                    return ((FlightDataStore) dataStore).getTurbEngAfterburner1() ? 1 : 0;
                case 190:
                    return ((FlightDataStore) dataStore).getTurbEngAfterburner2() ? 1 : 0;
                case 191:
                    return ((FlightDataStore) dataStore).getTurbEngAfterburner3() ? 1 : 0;
                case 192:
                    return ((FlightDataStore) dataStore).getTurbEngAfterburner4() ? 1 : 0;
                // Stores that report an engine-running state use it directly; others fall back to
                // an rpm threshold of 10, so 10.5 counts as running and exactly 10.0 does not. The
                // code is the same as the generic cases 48 and 62 below, so it returns what the
                // generic switch would.
                case 48: //Engine running
                    if (dataStore.mSupportsEngineRunning()) return dataStore.getIsEngineRunning() ? 1 : 0;
                    else return dataStore.mRpm() > 10.0f ? 1 : 0;
                // Engine stopped is the complement of id 48, except that an empty store gives 0
                // instead of 1; a non-empty store without engine-running support and an mRpm() of
                // 9.5 gives 1 here and 0 for id 48.
                case 62: //Engine stopped
                    if (dataStore.mSupportsEngineRunning()) return !dataStore.isEmpty() && !dataStore.getIsEngineRunning() ? 1 : 0;
                    else return !dataStore.isEmpty() && dataStore.mRpm() <= 10.0f ? 1 : 0;
            }
        }

        // Bus ids 27 to 42; the door getters are only called with indices 0 to 7.
        if (dataStore instanceof BusDataStore) {
            switch (id){
                case 27: return ((BusDataStore) dataStore).getKinderwagenWunschLampOn() ? 1 : 0;
                case 28: return ((BusDataStore) dataStore).getStopRequestActive() ? 1 : 0;
                case 29: return ((BusDataStore) dataStore).getScheduleActive() ? 1 : 0;
                case 30: return ((BusDataStore) dataStore).getInteriorLightOn() ? 1 : 0;
                // Scans door slots 0 to 7 and stops at the first open one; the variable keeps the
                // last value read, so it ends true only if some slot reported true, and false when
                // all eight are closed. Cases 32 to 34 repeat the same scan for the other three
                // door getters.
                case 31: //Any entry door open
                    boolean doorOneOpen = false;
                    for (int h = 0; h <= 7; h++) {
                        doorOneOpen = ((BusDataStore) dataStore).getDoorEntryOpen(h);
                        if (doorOneOpen) {
                            break;
                        }
                    }
                    return doorOneOpen ? 1 : 0;
                case 32: //Any entry door requested
                    boolean doorRequestedOpen = false;
                    for (int h = 0; h <= 7; h++) {
                        doorRequestedOpen = ((BusDataStore) dataStore).getDoorEntryRequested(h);
                        if (doorRequestedOpen) {
                            break;
                        }
                    }
                    return doorRequestedOpen ? 1 : 0;
                case 33: //Any exit door open
                    boolean doorOneOpenr = false;
                    for (int h = 0; h <= 7; h++) {
                        doorOneOpenr = ((BusDataStore) dataStore).getDoorExitOpen(h);
                        if (doorOneOpenr) {
                            break;
                        }
                    }
                    return doorOneOpenr ? 1 : 0;
                case 34: //Any exit door requested
                    boolean doorRequestedOpenr = false;
                    for (int h = 0; h <= 7; h++) {
                        doorRequestedOpenr = ((BusDataStore) dataStore).getDoorExitRequested(h);
                        if (doorRequestedOpenr) {
                            break;
                        }
                    }
                    return doorRequestedOpenr ? 1 : 0;
                // Ids 35 to 42 each test one entry door, id 35 reading index 0 through id 42
                // reading index 7, so the index is id minus 35.
                case 35: //Door 1 Open?
                    return ((BusDataStore) dataStore).getDoorEntryOpen(0) ? 1 : 0;
                case 36: //Door 2 Open?
                    return ((BusDataStore) dataStore).getDoorEntryOpen(1) ? 1 : 0;
                case 37: //Door 3 Open?
                    return ((BusDataStore) dataStore).getDoorEntryOpen(2) ? 1 : 0;
                case 38: //Door 4 Open?
                    return ((BusDataStore) dataStore).getDoorEntryOpen(3) ? 1 : 0;
                case 39: //Door 5 Open?
                    return ((BusDataStore) dataStore).getDoorEntryOpen(4) ? 1 : 0;
                case 40: //Door 6 Open?
                    return ((BusDataStore) dataStore).getDoorEntryOpen(5) ? 1 : 0;
                case 41: //Door 7 Open?
                    return ((BusDataStore) dataStore).getDoorEntryOpen(6) ? 1 : 0;
                case 42: //Door 8 Open?
                    return ((BusDataStore) dataStore).getDoorEntryOpen(7) ? 1 : 0;
            }
        }

        // Farming ids; 115 to 117 and 118 to 126 also exist in the generic switch, but a
        // FarmingDataStore is answered here and never reaches those generic cases.
        if (dataStore instanceof FarmingDataStore){
            switch (id) {
                case 118:
                    // The farming gear is compared as text; TextUtils.equals returns false when
                    // only one side is null, so a store with no gear string gives 0 for all nine
                    // digits. A gear string such as "10" or "R" matches none of 118 to 126.
                    return TextUtils.equals("1", ((FarmingDataStore) dataStore).mCurrentFarmingGearStr()) ? 1 : 0;
                case 119:
                    return TextUtils.equals("2", ((FarmingDataStore) dataStore).mCurrentFarmingGearStr()) ? 1 : 0;
                case 120:
                    return TextUtils.equals("3", ((FarmingDataStore) dataStore).mCurrentFarmingGearStr()) ? 1 : 0;
                case 121:
                    return TextUtils.equals("4", ((FarmingDataStore) dataStore).mCurrentFarmingGearStr()) ? 1 : 0;
                case 122:
                    return TextUtils.equals("5", ((FarmingDataStore) dataStore).mCurrentFarmingGearStr()) ? 1 : 0;
                case 123:
                    return TextUtils.equals("6", ((FarmingDataStore) dataStore).mCurrentFarmingGearStr()) ? 1 : 0;
                case 124:
                    return TextUtils.equals("7", ((FarmingDataStore) dataStore).mCurrentFarmingGearStr()) ? 1 : 0;
                case 125:
                    return TextUtils.equals("8", ((FarmingDataStore) dataStore).mCurrentFarmingGearStr()) ? 1 : 0;
                case 126:
                    return TextUtils.equals("9", ((FarmingDataStore) dataStore).mCurrentFarmingGearStr()) ? 1 : 0;
                // 46 and 47 are complements, so exactly one of them is 1 for a given reading;
                // unlike the gear cases below they have no empty-store guard, so 46 reads 1 before
                // any data arrives if the getter returns false then.
                case 46: //not driving backwards
                    return !((FarmingDataStore) dataStore).getIsDrivingBackwards() ? 1 : 0;
                case 47: //driving backwards
                    return ((FarmingDataStore) dataStore).getIsDrivingBackwards() ? 1 : 0;
                // Forward, neutral and not-forward: 115 and 117 read mIsFarmingForwardGear(), so
                // 117 is 1 for any non-forward state, and 116 checks for the text "N". All three
                // give 0 while the store is empty. A reading of "N" with mIsFarmingForwardGear()
                // false lights 116 and 117 together.
                case 115:
                    return !dataStore.isEmpty() && ((FarmingDataStore) dataStore).mIsFarmingForwardGear() ? 1 : 0;
                case 116:
                    return !dataStore.isEmpty() && TextUtils.equals("N", ((FarmingDataStore) dataStore).mCurrentFarmingGearStr()) ? 1 : 0;
                case 117:
                    return !dataStore.isEmpty() && !((FarmingDataStore) dataStore).mIsFarmingForwardGear() ? 1 : 0;
                case 129: //is vehicle selected
                    return ((FarmingDataStore) dataStore).getIsVehicleSelected() ? 1 : 0;
                case 130: //is any implement
                    return ((FarmingDataStore) dataStore).getIsImplementSelected() ? 1 : 0;
                case 131: //is front implement
                    return ((FarmingDataStore) dataStore).getIsFrontImplementSelected() ? 1 : 0;
                // The 'not selected' ids 132 and 134 simply invert the getter, so they are 1 when
                // nothing at all is selected.
                case 132: //front implement not selected
                    return !((FarmingDataStore) dataStore).getIsFrontImplementSelected() ? 1 : 0;
                case 133: //is back implement
                    return ((FarmingDataStore) dataStore).getIsBackImplementSelected() ? 1 : 0;
                case 134: //back implement not selected
                    return !((FarmingDataStore) dataStore).getIsBackImplementSelected() ? 1 : 0;
                case 135: //selected implement lowered
                    return ((FarmingDataStore) dataStore).getIsSelectedImplementLowered() ? 1 : 0;
                case 136: //selected implement raised
                    // Raised, turned off and folded (136, 138, 140) also require
                    // getIsImplementSelected(); without it, having no implement would show as
                    // raised. With no implement selected both 135 and 136 give 0.
                    return ((FarmingDataStore) dataStore).getIsImplementSelected() && !((FarmingDataStore) dataStore).getIsSelectedImplementLowered() ? 1 : 0;
                case 137: //selected implement turned on
                    return ((FarmingDataStore) dataStore).getIsSelectedImplementTurnedOn() ? 1 : 0;
                case 138: //selected implement turned off
                    return ((FarmingDataStore) dataStore).getIsImplementSelected() && !((FarmingDataStore) dataStore).getIsSelectedImplementTurnedOn() ? 1 : 0;
                case 139: //selected implement unfolded
                    return ((FarmingDataStore) dataStore).getIsSelectedImplementUnfolded() ? 1 : 0;
                case 140: //selected implement folded
                    return ((FarmingDataStore) dataStore).getIsImplementSelected() && !((FarmingDataStore) dataStore).getIsSelectedImplementUnfolded() ? 1 : 0;
                case 141: //has_any_implement
                    return ((FarmingDataStore) dataStore).getIsImplementAttached() ? 1 : 0;
                case 142: //no_implement
                    return !((FarmingDataStore) dataStore).getIsImplementAttached() ? 1 : 0;
                case 143: //front_implement
                    return ((FarmingDataStore) dataStore).getIsFrontImplementAttached() ? 1 : 0;
                case 144: //no_front_implement
                    return !((FarmingDataStore) dataStore).getIsFrontImplementAttached() ? 1 : 0;
                case 145: //back_implement
                    return ((FarmingDataStore) dataStore).getIsBackImplementAttached() ? 1 : 0;
                case 146: //no_back_implement
                    return !((FarmingDataStore) dataStore).getIsBackImplementAttached() ? 1 : 0;
                case 147: //front_implement_lowered
                    return ((FarmingDataStore) dataStore).getIsFrontImplementLowered() ? 1 : 0;
                case 148: //front_implement && !front_implement_lowered
                    // The 'not lowered', 'not turned on' and 'not unfolded' ids of the front and
                    // back implements likewise require the implement to be attached, so with
                    // nothing attached both ids of a pair read 0. The attached/not-attached pairs
                    // 141 to 146 have no such guard, and exactly one side of each is 1.
                    return ((FarmingDataStore) dataStore).getIsFrontImplementAttached() && !((FarmingDataStore) dataStore).getIsFrontImplementLowered() ? 1 : 0;
                case 149: //front_implement_turned_on
                    return ((FarmingDataStore) dataStore).getIsFrontImplementTurnedOn() ? 1 : 0;
                case 150: //front_implement && !front_implement_turned_on
                    return ((FarmingDataStore) dataStore).getIsFrontImplementAttached() && !((FarmingDataStore) dataStore).getIsFrontImplementTurnedOn() ? 1 : 0;
                case 151: //front_implement_unfolded
                    return ((FarmingDataStore) dataStore).getIsFrontImplementUnfolded() ? 1 : 0;
                case 152: //front_implement && !front_implement_unfolded
                    return ((FarmingDataStore) dataStore).getIsFrontImplementAttached() && !((FarmingDataStore) dataStore).getIsFrontImplementUnfolded() ? 1 : 0;
                case 153: //back_implement_lowered
                    return ((FarmingDataStore) dataStore).getIsBackImplementLowered() ? 1 : 0;
                case 154: //back_implement && !back_implement_lowered
                    return ((FarmingDataStore) dataStore).getIsBackImplementAttached() && !((FarmingDataStore) dataStore).getIsBackImplementLowered() ? 1 : 0;
                case 155: //back_implement_turned_on
                    return ((FarmingDataStore) dataStore).getIsBackImplementTurnedOn() ? 1 : 0;
                case 156: //back_implement && !back_implement_turned_on
                    return ((FarmingDataStore) dataStore).getIsBackImplementAttached() && !((FarmingDataStore) dataStore).getIsBackImplementTurnedOn() ? 1 : 0;
                case 157: //back_implement_unfolded
                    return ((FarmingDataStore) dataStore).getIsBackImplementUnfolded() ? 1 : 0;
                case 158: //back_implement && !back_implement_unfolded
                    return ((FarmingDataStore) dataStore).getIsBackImplementAttached() && !((FarmingDataStore) dataStore).getIsBackImplementUnfolded() ? 1 : 0;
                case 159: //GearsSpeed
                    // Ids 161, 160 and 159 light for mSelectedGear() equal to 1, 2 and 3; any
                    // other value leaves all three at 0.
                    return ((FarmingDataStore) dataStore).mSelectedGear() == 3 ? 1 : 0;
                case 160: //GearsSpeed
                    return ((FarmingDataStore) dataStore).mSelectedGear() == 2 ? 1 : 0;
                case 161: //GearsSpeed
                    return ((FarmingDataStore) dataStore).mSelectedGear() == 1 ? 1 : 0;
                case 163: //Season
                    // Ids 163 to 166 light for mSeason() equal to 0 to 3, so the id is 163 plus
                    // the season; a season outside 0 to 3 gives 0 for all four.
                    return ((FarmingDataStore) dataStore).mSeason() == 0 ? 1 : 0;
                case 164: //Season
                    return ((FarmingDataStore) dataStore).mSeason() == 1 ? 1 : 0;
                case 165: //Season
                    return ((FarmingDataStore) dataStore).mSeason() == 2 ? 1 : 0;
                case 166: //Season
                    return ((FarmingDataStore) dataStore).mSeason() == 3 ? 1 : 0;
                // Pairs 167/168 through 175/176 are a plain getter and its negation with no
                // empty-store guard, so exactly one id of each pair is 1.
                case 167: //Unfolded vehicle
                    return ((FarmingDataStore) dataStore).getIsVehicleUnfolded() ? 1 : 0;
                case 168: //Folded vehicle
                    return !((FarmingDataStore) dataStore).getIsVehicleUnfolded() ? 1 : 0;
                case 169: //Pipe vehicle
                    return ((FarmingDataStore) dataStore).getIsVehiclePipeOut() ? 1 : 0;
                case 170: //Pipe vehicle
                    return !((FarmingDataStore) dataStore).getIsVehiclePipeOut() ? 1 : 0;
                case 171: //Pipe implement
                    return ((FarmingDataStore) dataStore).getIsBackImplementPipeOut() ? 1 : 0;
                case 172: //Pipe implement
                    return !((FarmingDataStore) dataStore).getIsBackImplementPipeOut() ? 1 : 0;
                case 173: //Pipe implement
                    return ((FarmingDataStore) dataStore).getIsFrontImplementPipeOut() ? 1 : 0;
                case 174: //Pipe implement
                    return !((FarmingDataStore) dataStore).getIsFrontImplementPipeOut() ? 1 : 0;
                case 175:
                    return ((FarmingDataStore) dataStore).getIsVehicleSwathActive() ? 1 : 0;
                case 176:
                    return !((FarmingDataStore) dataStore).getIsVehicleSwathActive() ? 1 : 0;
            }
        }

        // Truck ids; several of them (7, 8, 48, 49, 62 and 115 to 117) also exist in the generic
        // switch, and for a TruckDataStore the truck getter here is what counts.
        if (dataStore instanceof TruckDataStore){
            switch (id) {
                case 1: //High beam
                    return ((TruckDataStore) dataStore).getHighBeamsActive()? 1 : 0;
                // Three states: 1 for emergency, 2 for warning, 0 for neither. Emergency is tested
                // first, so when both getters are true the result is 1.
                case 2: //Air pressure emergency / warning
                    if (((TruckDataStore) dataStore).getAirPressureEmergencyActive()) return 1;
                    else if (((TruckDataStore) dataStore).getAirPressureWarningActive()) return 2;
                    else return 0;
                case 3: //Lift axle
                    return ((TruckDataStore) dataStore).getLiftAxle() ? 1 : 0;
                case 4: //Trailer lift axle
                    return ((TruckDataStore) dataStore).getLiftAxleTrailer() ? 1 : 0;
                case 5: //Fuel light indicator
                    return ((TruckDataStore) dataStore).getFuelWarningLightOn() ? 1 : 0;
                case 6: //Cruise control indicator
                    return ((TruckDataStore) dataStore).getCruiseControlActive() ? 1 : 0;
                case 7: //Blinker left
                    return ((TruckDataStore) dataStore).getBlinkerLeftActive() ? 1 : 0;
                case 8: //Blinker right
                    return ((TruckDataStore) dataStore).getBlinkerRightActive() ? 1 : 0;
                case 9: //enabled && wearchassis >= 15%
                    // Chassis wear thresholds of 0.15 and 0.50, both gated on the electric system
                    // being on. A wear of 0.30 with electrics on gives 1 for id 9 and 0 for id 10;
                    // at 0.60 both are 1, and with electrics off both are 0 whatever the wear.
                    return ((TruckDataStore) dataStore).getElectricEnabled() && ((TruckDataStore) dataStore).mWearChassis() >= 0.15f ? 1 : 0;
                case 10: //enabled && wear chassis >= 50%
                    return ((TruckDataStore) dataStore).getElectricEnabled() && ((TruckDataStore) dataStore).mWearChassis() >= 0.50f ? 1 : 0;
                case 11: //Oil pressure warning
                    return ((TruckDataStore) dataStore).getOilPressureWarningActive() ? 1 : 0;
                case 12: //Water temperature warning
                    return ((TruckDataStore) dataStore).getWaterTempWarningActive() ? 1 : 0;
                case 13: //Battery voltage warning
                    return ((TruckDataStore) dataStore).getBatteryVoltageWarningActive() ? 1 : 0;
                case 14: //AdBlue warning
                    return ((TruckDataStore) dataStore).getAdBlueWarningActive() ? 1 : 0;
                case 15: //Parking lights
                    return ((TruckDataStore) dataStore).getParkingLightsActive() ? 1 : 0;
                case 16: //Parking brake
                    return ((TruckDataStore) dataStore).getParkingBrakeActive() ? 1 : 0;
                case 17: //Beacon light
                    return ((TruckDataStore) dataStore).getBeaconLightActive() ? 1 : 0;
                case 18: //Hazard lights
                    return ((TruckDataStore) dataStore).getHazardLights() ? 1 : 0;
                case 43: //Front aux
                    return ((TruckDataStore) dataStore).getFrontAuxActive() ? 1 : 0;
                case 44: //Roof aux
                    return ((TruckDataStore) dataStore).getRoofAuxActive() ? 1 : 0;
                case 45: //Retarder active
                    // Any retarder level above 0 counts as active.
                    return ((TruckDataStore) dataStore).mRetarder() > 0 ? 1 : 0;
                // For trucks, 48 and 62 read getEngineEnabled() and its negation instead of the
                // engine-running or rpm rule of the generic switch, and 62 has no empty-store
                // guard here.
                case 48: //Engine
                    return ((TruckDataStore) dataStore).getEngineEnabled() ? 1 : 0;
                case 49: //Electric
                    return ((TruckDataStore) dataStore).getElectricEnabled() ? 1 : 0;
                case 50:
                    return ((TruckDataStore) dataStore).getMotorbrakeActive() ? 1 : 0;
                case 51:
                    return ((TruckDataStore) dataStore).getFogLightsActive() ? 1 : 0;
                case 52:
                    return ((TruckDataStore) dataStore).getBrakeLightActive() ? 1 : 0;
                case 53:
                    return ((TruckDataStore) dataStore).getTrailerAttached() ? 1 : 0;
                case 54:
                    return ((TruckDataStore) dataStore).getWipersActive() ? 1 : 0;
                case 62: //Engine off
                    return !((TruckDataStore) dataStore).getEngineEnabled() ? 1 : 0;
                case 96: //Speeding
                    // A speed limit below 0.01 is treated as no limit, so nothing is reported as
                    // speeding when the limit reads 0.
                    if (((TruckDataStore) dataStore).mSpeedLimit() < 0.01f) return 0;
                    // The limit goes through DashboardUtils.roundToNearest with a second argument
                    // of 1 and is compared as an int with getSpeedometerSpeed(); if it comes out
                    // as 80, a speedometer reading of 81 gives 1 and a reading of exactly 80 gives
                    // 0.
                    int limitInt = DashboardUtils.roundToNearest( ((TruckDataStore) dataStore).mSpeedLimit(), 1);
                    return dataStore.getSpeedometerSpeed() > limitInt ? 1 : 0;
                case 115:
                    // The sign of the truck gear decides: positive lights 115, zero lights 116
                    // (only when the store isn't empty), negative lights 117; an mTruckGear() of
                    // -2 lights 117 only.
                    return ((TruckDataStore) dataStore).mTruckGear() > 0 ? 1 : 0;
                case 116:
                    return !dataStore.isEmpty() && ((TruckDataStore) dataStore).mTruckGear() == 0 ? 1 : 0;
                case 117:
                    return ((TruckDataStore) dataStore).mTruckGear() < 0 ? 1 : 0;
            }
        }

        // Rules shared by every store type; reached for any id the type-specific blocks above
        // didn't return.
        switch (id) {
            case 0: return dataStore.getHeadlightOn() ? 1 : 0;
            case 162: return dataStore.hasAutomaticGearBox() ? 1 : 0;
            case 7: return dataStore.getIsBlinkerLeftOn() ? 1 : 0;
            case 8: return dataStore.getIsBlinkerRightOn() ? 1 : 0;
            case 48: //Engine running
                if (dataStore.mSupportsEngineRunning()) return dataStore.getIsEngineRunning() ? 1 : 0;
                else return dataStore.mRpm() > 10.0f ? 1 : 0;
            // && binds tighter than ||, so this reads as (not empty and ignition state
            // unsupported) or ignition on: a store without ignition support counts as on once it
            // has data, and getIsIgnitionOn() being true also makes it 1 on its own.
            case 49: return !dataStore.isEmpty() && !dataStore.mSupportsIgnitionOn() || dataStore.getIsIgnitionOn() ? 1 : 0;
            case 62: //Engine stopped
                if (dataStore.mSupportsEngineRunning()) return !dataStore.isEmpty() && !dataStore.getIsEngineRunning() ? 1 : 0;
                else return !dataStore.isEmpty() && dataStore.mRpm() <= 10.0f ? 1 : 0;
            // Ignition off is reported only when the store has data and supports an ignition
            // state; otherwise it is 0, so ids 49 and 73 are never both 1.
            case 73: return (!dataStore.isEmpty() && dataStore.mSupportsIgnitionOn()) ? !dataStore.getIsIgnitionOn() ? 1 : 0 : 0;
            case 19: return dataStore.getAbsActive() ? 1 : 0; //abs active
            // Tri-state: 1 when DRS is active, else 2 when it is available, else 0; ids 113 and
            // 114 split the same two getters into separate indicators.
            case 20: return dataStore.getDrsActive() ? 1 : dataStore.getDrsAvailable() ? 2 : 0; //drs active
            case 113: return dataStore.getDrsAvailable() ? 1 : 0; //DRS available
            case 114: return dataStore.getDrsActive() ? 1 : 0; //DRS on
            case 115: return dataStore.mGear() > 0 ? 1 : 0;
            // The sign of mGear() picks forward, neutral or reverse; the empty-store guard on 116
            // keeps neutral dark before data arrives.
            case 116: return !dataStore.isEmpty() && dataStore.mGear() == 0 ? 1 : 0;
            case 117: return dataStore.mGear() < 0 ? 1 : 0;
            // Ids 118 to 126 match gears 1 to 9 exactly, the id being 117 plus the gear; gear 10
            // or above lights none of them.
            case 118: return dataStore.mGear() == 1 ? 1 : 0;
            case 119: return dataStore.mGear() == 2 ? 1 : 0;
            case 120: return dataStore.mGear() == 3 ? 1 : 0;
            case 121: return dataStore.mGear() == 4 ? 1 : 0;
            case 122: return dataStore.mGear() == 5 ? 1 : 0;
            case 123: return dataStore.mGear() == 6 ? 1 : 0;
            case 124: return dataStore.mGear() == 7 ? 1 : 0;
            case 125: return dataStore.mGear() == 8 ? 1 : 0;
            case 126: return dataStore.mGear() == 9 ? 1 : 0;
            // Safety-car status values 1 and 2 each light one id; any other status gives 0 for
            // both.
            case 127: return dataStore.mSafetyCarStatus() == 1 ? 1 : 0;
            case 128: return dataStore.mSafetyCarStatus() == 2 ? 1 : 0;
            // Same tri-state pattern as id 20: active gives 1, available gives 2, otherwise 0.
            case 24: return dataStore.getP2PActive() ? 1 : dataStore.getP2PAvailable() ? 2 : 0;
            case 21: return dataStore.getEngineWarningOn() ? 1 : 0; //Check engine
            case 25: return dataStore.getTCActive() ? 1 : 0;
            case 22: return dataStore.getESPActive() ? 1 : 0; //esp active
            case 23: return dataStore.getHandbreakOn() ? 1 : 0; //handbrake
            case 55: return dataStore.getIsInPitLane() ? 1 : 0;
            // Each flag id tests mCurrentFlag() for one exact value: 56 for 3, 57 for 2, 58 for 1,
            // 59 for 7, 60 for 5, 61 for 4. A value of 0 or 6, or any other value, lights none of
            // them.
            case 56: return dataStore.mCurrentFlag() == 3 ? 1 : 0;
            case 57: return dataStore.mCurrentFlag() == 2 ? 1 : 0;
            case 58: return dataStore.mCurrentFlag() == 1 ? 1 : 0;
            case 59: return dataStore.mCurrentFlag() == 7 ? 1 : 0;
            case 60: return dataStore.mCurrentFlag() == 5 ? 1 : 0;
            case 61: return dataStore.mCurrentFlag() == 4 ? 1 : 0;
            case 26: return dataStore.getPitLimiterOn() ? 1 : 0; //limiter
            // Shift hints apply only when the suggested gear is at least 1; id 63 is 1 when the
            // current gear is below it and id 64 when above. With gear 3 and suggestion 4, 63
            // gives 1 and 64 gives 0; with a suggestion of 0 both give 0.
            case 63: return dataStore.mSuggestedGear() >= 1 && dataStore.mGear() < dataStore.mSuggestedGear() ? 1 : 0; //DOWN
            case 64: return dataStore.mSuggestedGear() >= 1 && dataStore.mGear() > dataStore.mSuggestedGear() ? 1 : 0; //UP
            // Mode 0 maps to id 65 for every game. For the games matched in ids 66 to 70
            // (mGameId() 52, or mOriginalGameId() 39 or 45) modes 1 to 5 map to ids 66 to 70 in
            // order; for others mode 1 maps to 67, mode 2 to 70 and mode 3 to 69, while 66 and 68
            // stay 0. So mode 2 lights id 67 for a matched game and id 70 otherwise.
            case 65: return dataStore.mErsDeployMode() == 0 ? 1 : 0;
            case 66:
                return dataStore.mGameId() == 52 || dataStore.mOriginalGameId() == 39 || dataStore.mOriginalGameId() == 45 ? dataStore.mErsDeployMode() == 1 ? 1 : 0 : 0;
            case 67: return dataStore.mGameId() == 52 || dataStore.mOriginalGameId() == 39 || dataStore.mOriginalGameId() == 45 ? dataStore.mErsDeployMode() == 2 ? 1 : 0 : dataStore.mErsDeployMode() == 1 ? 1 : 0;
            case 68: return dataStore.mGameId() == 52 || dataStore.mOriginalGameId() == 39 || dataStore.mOriginalGameId() == 45 ? dataStore.mErsDeployMode() == 3 ? 1 : 0 : 0;
            case 69: return dataStore.mGameId() == 52 || dataStore.mOriginalGameId() == 39 || dataStore.mOriginalGameId() == 45 ? dataStore.mErsDeployMode() == 4 ? 1 : 0 : dataStore.mErsDeployMode() == 3 ? 1 : 0;
            case 70: return dataStore.mGameId() == 52 || dataStore.mOriginalGameId() == 39 || dataStore.mOriginalGameId() == 45 ? dataStore.mErsDeployMode() == 5 ? 1 : 0 : dataStore.mErsDeployMode() == 2 ? 1 : 0;
            case 71: return dataStore.getIsStarterEngineOn() ? 1 : 0;
            case 72: return !dataStore.isEmpty() && !dataStore.getIsStarterEngineOn() ? 1 : 0;
            // Ids 193 to 207 check sectors 1 to 5 by their 1-based number: 193 to 197 light when
            // getSectorTimeType(n) is 1, 198 to 202 when it is 2. All give 0 while the store is
            // empty.
            case 193: return !dataStore.isEmpty() && dataStore.getSectorTimeType(1) == 1? 1 : 0;
            case 194: return !dataStore.isEmpty() && dataStore.getSectorTimeType(2) == 1? 1 : 0;
            case 195: return !dataStore.isEmpty() && dataStore.getSectorTimeType(3) == 1? 1 : 0;
            case 196: return !dataStore.isEmpty() && dataStore.getSectorTimeType(4) == 1? 1 : 0;
            case 197: return !dataStore.isEmpty() && dataStore.getSectorTimeType(5) == 1? 1 : 0;
            case 198: return !dataStore.isEmpty() && dataStore.getSectorTimeType(1) == 2? 1 : 0;
            case 199: return !dataStore.isEmpty() && dataStore.getSectorTimeType(2) == 2? 1 : 0;
            case 200: return !dataStore.isEmpty() && dataStore.getSectorTimeType(3) == 2? 1 : 0;
            case 201: return !dataStore.isEmpty() && dataStore.getSectorTimeType(4) == 2? 1 : 0;
            case 202: return !dataStore.isEmpty() && dataStore.getSectorTimeType(5) == 2? 1 : 0;
            // Ids 203 to 207 need type 0 and a recorded time above 0, so a sector of type 0 whose
            // time is 0 or below gives 0.
            case 203: return !dataStore.isEmpty() && dataStore.getSectorTimeType(1) == 0 && dataStore.getSectorTime(1) > 0? 1 : 0;
            case 204: return !dataStore.isEmpty() && dataStore.getSectorTimeType(2) == 0 && dataStore.getSectorTime(2) > 0? 1 : 0;
            case 205: return !dataStore.isEmpty() && dataStore.getSectorTimeType(3) == 0 && dataStore.getSectorTime(3) > 0? 1 : 0;
            case 206: return !dataStore.isEmpty() && dataStore.getSectorTimeType(4) == 0 && dataStore.getSectorTime(4) > 0? 1 : 0;
            case 207: return !dataStore.isEmpty() && dataStore.getSectorTimeType(5) == 0 && dataStore.getSectorTime(5) > 0? 1 : 0;
            // Works out the sector just completed, treating mCurrentSector() as 1-based.
            case 208: //Previous sector better
                int prevSector = 0;
                if (!dataStore.isEmpty()){
                    byte currSec = dataStore.mCurrentSector();
                    // Current sector 3 gives previous sector 2; sector 1, and also 0 or a negative
                    // value, wraps to mNumberOfSectors(), the last sector of the lap before. With
                    // 3 sectors and current sector 1 the previous sector is 3.
                    if (currSec > 1) prevSector = currSec - 1;
                    else prevSector = dataStore.mNumberOfSectors();

                    // If mNumberOfSectors() is 0 or less, prevSector stays below 1 and the result
                    // is 0 without asking for a sector type.
                    if (prevSector >= 1) return dataStore.getSectorTimeType(prevSector) == 1? 1 : 0;
                }
                return 0;
            case 209: //Previous sector worse
                // prevSector was declared in case 208 and is in scope for the whole switch block,
                // so later cases assign it instead of declaring it again; each case starts it from
                // 0.
                prevSector = 0;
                if (!dataStore.isEmpty()){
                    byte currSec = dataStore.mCurrentSector();
                    if (currSec > 1) prevSector = currSec - 1;
                    else prevSector = dataStore.mNumberOfSectors();

                    if (prevSector >= 1) return dataStore.getSectorTimeType(prevSector) == 2? 1 : 0;
                }
                return 0;
            case 210: //Previous sector equal
                prevSector = 0;
                if (!dataStore.isEmpty()){
                    byte currSec = dataStore.mCurrentSector();
                    if (currSec > 1) prevSector = currSec - 1;
                    else prevSector = dataStore.mNumberOfSectors();

                    // Equal means type 0 with a recorded time above 0, the same rule as ids 203 to
                    // 207.
                    if (prevSector >= 1) return dataStore.getSectorTimeType(prevSector) == 0 && dataStore.getSectorTime(prevSector) > 0 ? 1 : 0;
                }
                return 0;
            case 211: //Sector 1 yellow
                // mSectorYellowBits() carries one bit per sector, bit n for sector n, and ids 211
                // to 216 never read bit 0. With bits 6 (binary 110) sectors 1 and 2 are yellow:
                // ids 211 and 212 give 1 and 213 gives 0. The != 0 test returns 0 early when no
                // bit is set.
                return (!dataStore.isEmpty() && dataStore.mSectorYellowBits() != 0) ? (dataStore.mSectorYellowBits() & (1 << 1)) == (1 << 1) ? 1 : 0 : 0;
            case 212: //Sector 2 yellow
                return (!dataStore.isEmpty() && dataStore.mSectorYellowBits() != 0) ? (dataStore.mSectorYellowBits() & (1 << 2)) == (1 << 2) ? 1 : 0 : 0;
            case 213: //Sector 3 yellow
                return (!dataStore.isEmpty() && dataStore.mSectorYellowBits() != 0) ? (dataStore.mSectorYellowBits() & (1 << 3)) == (1 << 3) ? 1 : 0 : 0;
            case 214: //Sector 4 yellow
                return (!dataStore.isEmpty() && dataStore.mSectorYellowBits() != 0) ? (dataStore.mSectorYellowBits() & (1 << 4)) == (1 << 4) ? 1 : 0 : 0;
            case 215: //Sector 5 yellow
                return (!dataStore.isEmpty() && dataStore.mSectorYellowBits() != 0) ? (dataStore.mSectorYellowBits() & (1 << 5)) == (1 << 5) ? 1 : 0 : 0;
            case 216: //Current Sector is yellow
                if (!dataStore.isEmpty() && dataStore.mSectorYellowBits() != 0) {
                    byte currSec = dataStore.mCurrentSector();
                    // Shifts by the current sector number, so sector 2 tests bit 2 as id 212 does;
                    // a current sector below 1 gives 0.
                    if (currSec >= 1) return (dataStore.mSectorYellowBits() & (1 << currSec)) == (1 << currSec) ? 1 : 0;
                }
                return 0;
            case 217: //Current Lap invalid
                // Both lap-validity ids give 0 while the store is empty, so before data arrives
                // neither valid nor invalid shows.
                return !dataStore.isEmpty() && dataStore.getIsCurrentLapTimeInvalid() ? 1 : 0;
            case 218: //Current Lap valid
                return !dataStore.isEmpty() && !dataStore.getIsCurrentLapTimeInvalid() ? 1 : 0;
            case 219:
                // Ids 219 to 221 compare the current race position with the grid position, a
                // smaller number being further ahead: 219 is 1 when places were gained, 220 when
                // unchanged and 221 when lost. Starting 5th and running 3rd gives 1 only for 219.
                if (!dataStore.isEmpty()) {
                    int gridPosition = dataStore.mGridPositionByGame();
                    // A grid or current position of 0 or below counts as unknown and gives 0 for
                    // all three ids.
                    if (gridPosition <= 0) return 0;

                    int currentPos = dataStore.mCurrentPos();
                    if (currentPos <= 0) return 0;
                    else if (currentPos < gridPosition) return 1;
                    else return 0;
                } else return 0;
            case 220:
                if (!dataStore.isEmpty()) {
                    int gridPosition = dataStore.mGridPositionByGame();
                    if (gridPosition <= 0) return 0;

                    int currentPos = dataStore.mCurrentPos();
                    if (currentPos <= 0) return 0;
                    else if (currentPos == gridPosition) return 1;
                    else return 0;
                } else return 0;
            case 221:
                if (!dataStore.isEmpty()) {
                    int gridPosition = dataStore.mGridPositionByGame();
                    if (gridPosition <= 0) return 0;

                    int currentPos = dataStore.mCurrentPos();
                    if (currentPos <= 0) return 0;
                    else if (currentPos > gridPosition) return 1;
                    else return 0;
                } else return 0;
            case 222: //Personal best
                if (!dataStore.isEmpty()){
                    // Personal best lights when the last lap matches the best lap within 0.001
                    // rather than by exact float equality; both times must be above 0, so a
                    // missing time gives 0. Best 83.412 and last 83.4125 differ by about 0.0005
                    // and give 1.
                    float best = dataStore.mBestLapTime();
                    float last = dataStore.mLastLapTime();
                    if (best > 0 && last > 0) return Math.abs(best - last) < 0.001f ? 1 : 0;
                    else return 0;
                }
                return 0;
            case 223: //Session best
                if(!dataStore.isEmpty()) {
                    // Same tolerance test, but against the session best instead of the personal
                    // best.
                    float best = dataStore.mSessionBestTime();
                    float last = dataStore.mLastLapTime();
                    if (best > 0 && last > 0) return Math.abs(best - last) < 0.001f ? 1 : 0;
                    else return 0;
                }
                return 0;
            case 224: //Slow
                if(!dataStore.isEmpty()) {
                    float best = dataStore.mBestLapTime();
                    float last = dataStore.mLastLapTime();
                    // Slow means a last lap strictly longer than the best; a last lap equal to or
                    // shorter than the best gives 0.
                    if (best > 0 && last > 0) return last > best ? 1 : 0;
                    else return 0;
                }
                return 0;
            case 225:
                if(!dataStore.isEmpty()) {
                    // 225 and 226 are complements once data exists; both are 0 while the store is
                    // empty.
                    return dataStore.mLapStatisticPreviousLapInvalidated() ? 1 : 0;
                }
                return 0;
            case 226:
                if(!dataStore.isEmpty()) {
                    return !dataStore.mLapStatisticPreviousLapInvalidated() ? 1 : 0;
                }
                return 0;
            case 227:
            case 228:
            case 229:
            case 230:
            case 231:
            case 237:
            case 238:
            case 239:
            case 240:
            case 241:
                // Runs only from lap 2 on, because a finished previous lap is needed; on lap 1 or
                // with an empty store all ten ids give 0.
                if(!dataStore.isEmpty() && dataStore.mCurrentLap() > 1) {
                    // With mCurrentLap() of 4 the lap just finished is 3, the number compared with
                    // the best-sector lap numbers below.
                    int previousLap = dataStore.mCurrentLap() - 1;

                    int[] sectorLaps = dataStore.mLapStatisticBestSectorLapNumbers();
                    float[] sectorTimes = dataStore.mLapStatisticBestSectorLapTimes();
                    // 227-231: sector best set in previous lap, 237-241: sector best set earlier
                    boolean beststage = false;
                    int stage = 0;
                    // Maps the id to a 0-based sector index (227 and 237 to 0, up to 231 and 241
                    // to 4) and sets beststage for 227 to 231; the outer case list ensures one
                    // branch matches.
                    switch (id){
                        case 227:
                            beststage = true;
                            stage = 0;
                            break;
                        case 228:
                            beststage = true;
                            stage = 1;
                            break;
                        case 229:
                            beststage = true;
                            stage = 2;
                            break;
                        case 230:
                            beststage = true;
                            stage = 3;
                            break;
                        case 231:
                            beststage = true;
                            stage = 4;
                            break;
                        case 237:
                            beststage = false;
                            stage = 0;
                            break;
                        case 238:
                            beststage = false;
                            stage = 1;
                            break;
                        case 239:
                            beststage = false;
                            stage = 2;
                            break;
                        case 240:
                            beststage = false;
                            stage = 3;
                            break;
                        case 241:
                            beststage = false;
                            stage = 4;
                            break;
                    }
                    // Guards against a null array and against a sector index past its end; if the
                    // arrays have length 3, indices 3 and 4 give 0.
                    if (sectorLaps != null && stage < sectorLaps.length){
                        if (beststage) {
                            // Lights when the stored best time for this sector was set in the
                            // previous lap; with previous lap 3 and sectorLaps[1] equal to 3, id
                            // 228 gives 1 and id 238 gives 0.
                            return sectorLaps[stage] == previousLap ? 1 : 0;
                        }
                        else{
                            // Lights when a best time above 0 exists for the sector but was set in
                            // a lap other than the previous one; only this branch reads
                            // sectorTimes.
                            return sectorTimes != null && stage < sectorTimes.length && sectorLaps[stage] != previousLap && sectorTimes[stage] > 0 ? 1 : 0;
                        }
                    }
                }
                return 0;
            case 232:
            case 233:
            case 234:
            case 235:
            case 236:
                // Ids 232 to 236 also need the previous lap to hold the best time for the sector,
                // and that time must match the fastest sector time of the whole session within
                // 0.001.
                if(!dataStore.isEmpty() && dataStore.mCurrentLap() > 1) {
                    int previousLap = dataStore.mCurrentLap() - 1;

                    int[] sectorLaps = dataStore.mLapStatisticBestSectorLapNumbers();
                    float[] sectorTimes = dataStore.mLapStatisticBestSectorLapTimes();
                    int stage = 0;
                    switch (id){
                        case 232:
                            stage = 0;
                            break;
                        case 233:
                            stage = 1;
                            break;
                        case 234:
                            stage = 2;
                            break;
                        case 235:
                            stage = 3;
                            break;
                        case 236:
                            stage = 4;
                            break;
                    }
                    if (sectorLaps != null && sectorTimes != null && stage < sectorLaps.length && stage < sectorTimes.length){
                        // The arrays are 0-based while getFastestSessionSectorTime takes the
                        // 1-based sector number, hence stage + 1; id 232 compares index 0 with
                        // sector 1.
                        return sectorLaps[stage] == previousLap && Math.abs(sectorTimes[stage] - dataStore.getFastestSessionSectorTime(stage + 1)) < 0.001f  ? 1 : 0;
                    }
                }
                return 0;
            case 242:
                // Ids 242 to 246 light for current sector 1 to 5, the id being 241 plus the
                // sector; unlike most ids here they have no empty-store guard.
                return dataStore.mCurrentSector() == 1 ? 1 : 0;
            case 243:
                return dataStore.mCurrentSector() == 2 ? 1 : 0;
            case 244:
                return dataStore.mCurrentSector() == 3 ? 1 : 0;
            case 245:
                return dataStore.mCurrentSector() == 4 ? 1 : 0;
            case 246:
                return dataStore.mCurrentSector() == 5 ? 1 : 0;
            // Any id the generic switch doesn't list gives 0, including ids a type block handles
            // only for its own store, such as 27 for a non-bus store.
            default:
                return 0;
        }
    }

    /**
     * Holds every setting id from 0 to 246 once, in the order buildVisibleEntries keeps: mostly
     * ascending, but with 51 after 1, 113 and 114 after 20, 62 after 48, 73 after 49, 171 to 174
     * reordered, and 159 to 166 moved after 176. It is private and only buildVisibleEntries calls
     * it; a new list is built on each call.
     */
    private static List getAllSettingIds(){
        List l = new ArrayList();
        l.add(0);
        l.add(1);
        l.add(51);
        l.add(2);
        l.add(3);
        l.add(4);
        l.add(5);
        l.add(6);
        l.add(7);
        l.add(8);
        l.add(9);
        l.add(10);
        l.add(11);
        l.add(12);
        l.add(13);
        l.add(14);
        l.add(15);
        l.add(16);
        l.add(17);
        l.add(18);
        l.add(19);
        l.add(20);
        l.add(113);
        l.add(114);
        l.add(21);
        l.add(22);
        l.add(23);
        l.add(24);
        l.add(25);
        l.add(26);
        l.add(27);
        l.add(28);
        l.add(29);
        l.add(30);
        l.add(31);
        l.add(32);
        l.add(33);
        l.add(34);
        l.add(35);
        l.add(36);
        l.add(37);
        l.add(38);
        l.add(39);
        l.add(40);
        l.add(41);
        l.add(42);
        l.add(43);
        l.add(44);
        l.add(45);
        l.add(46);
        l.add(47);
        l.add(48);
        l.add(62);
        l.add(49);
        l.add(73);
        l.add(50);
        l.add(52);
        l.add(53);
        l.add(54);
        l.add(55);
        l.add(56);
        l.add(57);
        l.add(58);
        l.add(59);
        l.add(60);
        l.add(61);
        l.add(63);
        l.add(64);
        l.add(65);
        l.add(66);
        l.add(67);
        l.add(68);
        l.add(69);
        l.add(70);
        l.add(71);
        l.add(72);
        l.add(74);
        l.add(75);
        l.add(76);
        l.add(77);
        l.add(78);
        l.add(79);
        l.add(80);
        l.add(81);
        l.add(82);
        l.add(83);
        l.add(84);
        l.add(85);
        l.add(86);
        l.add(87);
        l.add(88);
        l.add(89);
        l.add(90);
        l.add(91);
        l.add(92);
        l.add(93);
        l.add(94);
        l.add(95);
        l.add(96);
        l.add(97);
        l.add(98);
        l.add(99);
        l.add(100);
        l.add(101);
        l.add(102);
        l.add(103);
        l.add(104);
        l.add(105);
        l.add(106);
        l.add(107);
        l.add(108);
        l.add(109);
        l.add(110);
        l.add(111);
        l.add(112);
        l.add(115);
        l.add(116);
        l.add(117);
        l.add(118);
        l.add(119);
        l.add(120);
        l.add(121);
        l.add(122);
        l.add(123);
        l.add(124);
        l.add(125);
        l.add(126);
        l.add(127);
        l.add(128);
        l.add(129);
        l.add(130);
        l.add(131);
        l.add(132);
        l.add(133);
        l.add(134);
        l.add(135);
        l.add(136);
        l.add(137);
        l.add(138);
        l.add(139);
        l.add(140);
        l.add(141);
        l.add(142);
        l.add(143);
        l.add(144);
        l.add(145);
        l.add(146);
        l.add(147);
        l.add(148);
        l.add(149);
        l.add(150);
        l.add(151);
        l.add(152);
        l.add(153);
        l.add(154);
        l.add(155);
        l.add(156);
        l.add(157);
        l.add(158);
        l.add(167);
        l.add(168);
        l.add(169);
        l.add(170);
        l.add(173);
        l.add(174);
        l.add(171);
        l.add(172);
        l.add(175);
        l.add(176);
        l.add(159);
        l.add(160);
        l.add(161);
        l.add(162);
        l.add(163);
        l.add(164);
        l.add(165);
        l.add(166);
        l.add(177);
        l.add(178);
        l.add(179);
        l.add(180);
        l.add(181);
        l.add(182);
        l.add(183);
        l.add(184);
        l.add(185);
        l.add(186);
        l.add(187);
        l.add(188);
        l.add(189);
        l.add(190);
        l.add(191);
        l.add(192);
        l.add(193);
        l.add(194);
        l.add(195);
        l.add(196);
        l.add(197);
        l.add(198);
        l.add(199);
        l.add(200);
        l.add(201);
        l.add(202);
        l.add(203);
        l.add(204);
        l.add(205);
        l.add(206);
        l.add(207);
        l.add(208);
        l.add(209);
        l.add(210);
        l.add(211);
        l.add(212);
        l.add(213);
        l.add(214);
        l.add(215);
        l.add(216);
        l.add(217);
        l.add(218);
        l.add(219);
        l.add(220);
        l.add(221);
        l.add(222);
        l.add(223);
        l.add(224);
        l.add(225);
        l.add(226);
        l.add(227);
        l.add(228);
        l.add(229);
        l.add(230);
        l.add(231);
        l.add(232);
        l.add(233);
        l.add(234);
        l.add(235);
        l.add(236);
        l.add(237);
        l.add(238);
        l.add(239);
        l.add(240);
        l.add(241);
        l.add(242);
        l.add(243);
        l.add(244);
        l.add(245);
        l.add(246);
        return l;
    }

    /**
     * Produces the selectable indicators for a game: ids come out in getAllSettingIds order, ids
     * the FlagSet doesn't support are dropped, and each kept id becomes a NamedId of the id and
     * its label. A FlagSet that enables none of them yields an empty list, not null.
     */
    public static List buildVisibleEntries(Context context, int gameId, FlagSet supportedFlags){
        List result = new ArrayList();

        // The raw list is cast to List<Integer> without a check; that holds because
        // getAllSettingIds only adds int literals, which box to Integer.
        for (Integer settingId: (List<Integer>) getAllSettingIds()){
            if (WidgetValueHelper.isSupportedBy(supportedFlags, gameId, settingId)){
                // The same gameId drives both the filtering call above and the label, which only
                // changes the text of ids 26 and 65 to 70.
                result.add(new NamedId(settingId.intValue(), WidgetValueHelper.getLabelText(context, settingId.intValue(), gameId)));
            }
        }

        return result;
    }

    /**
     * Check if the indicator setting id is supported by the given feature flags
     * @return true, if supported, false otherwise
     */
    public static boolean isSupportedBy(FlagSet supportedFlags, int gameId, int settingId){
        // Each setting id maps to one or more flag numbers tested with FlagSet.hasFlag: || means
        // any of the flags is enough, && means all are required. Ids that share a source share a
        // flag, e.g. 31 and 35 to 42 all need 230. An id without a case, such as anything above
        // 246, returns false, so buildVisibleEntries drops it.
        switch (settingId){
            case 0: return supportedFlags.hasFlag(52);
            case 1: return supportedFlags.hasFlag(108);
            // Id 2 needs either of its two flags; ids 20, 24 and the 48/62 pair below also accept
            // either of two flags.
            case 2: return supportedFlags.hasFlag(115) || supportedFlags.hasFlag(114);
            case 3: return supportedFlags.hasFlag(204);
            case 4: return supportedFlags.hasFlag(206);
            case 5: return supportedFlags.hasFlag(99);
            case 6: return supportedFlags.hasFlag(96);
            case 7: return supportedFlags.hasFlag(109);
            case 8: return supportedFlags.hasFlag(110);
            case 9: return supportedFlags.hasFlag(90);
            case 10: return supportedFlags.hasFlag(90);
            case 11: return supportedFlags.hasFlag(112);
            case 12: return supportedFlags.hasFlag(120);
            case 13: return supportedFlags.hasFlag(116);
            case 14: return supportedFlags.hasFlag(113);
            case 15: return supportedFlags.hasFlag(104);
            case 16: return supportedFlags.hasFlag(101);
            case 17: return supportedFlags.hasFlag(102);
            case 18: return supportedFlags.hasFlag(205);
            case 19: return supportedFlags.hasFlag(51);
            case 20: return supportedFlags.hasFlag(49) || supportedFlags.hasFlag(50);
            case 21: return supportedFlags.hasFlag(53);
            case 22: return supportedFlags.hasFlag(72);
            case 23: return supportedFlags.hasFlag(54);
            case 24: return supportedFlags.hasFlag(73) || supportedFlags.hasFlag(74);
            case 25: return supportedFlags.hasFlag(71);
            case 26: return supportedFlags.hasFlag(48);
            case 27: return supportedFlags.hasFlag(227);
            case 28: return supportedFlags.hasFlag(240);
            case 29: return supportedFlags.hasFlag(237);
            case 30: return supportedFlags.hasFlag(235);
            // Every door indicator, including the 'any entry door open' id 31, is gated on the
            // same flag 230.
            case 31:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
                return supportedFlags.hasFlag(230);
            case 32: return supportedFlags.hasFlag(231);
            case 33: return supportedFlags.hasFlag(232);
            case 34: return supportedFlags.hasFlag(233);
            case 43: return supportedFlags.hasFlag(107);
            case 44: return supportedFlags.hasFlag(106);
            case 45: return supportedFlags.hasFlag(135);
            case 46:
            case 47:
                return supportedFlags.hasFlag(269);
            case 48:
            case 62:
                // Engine running and stopped share one gate: either flag enables both ids.
                return supportedFlags.hasFlag(98) || supportedFlags.hasFlag(2);
            case 49:
            case 73:
                return supportedFlags.hasFlag(97);
            case 50: return supportedFlags.hasFlag(100);
            case 51: return supportedFlags.hasFlag(287);
            case 52: return supportedFlags.hasFlag(103);
            case 53: return supportedFlags.hasFlag(111);
            case 54: return supportedFlags.hasFlag(117);
            case 55: return supportedFlags.hasFlag(284);
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
                return supportedFlags.hasFlag(67);
            case 63:
            case 64:
                // Shift hints need both flags; with only one of them set, ids 63 and 64 are
                // hidden.
                return supportedFlags.hasFlag(291) && supportedFlags.hasFlag(6);
            case 65:
            case 67:
            case 69:
            case 70:
                // The ERS mode ids are split across two flags: 65, 67, 69 and 70 need 187, while
                // 66 and 68, which getIndicatorValue only lights for the matched games, need 293.
                return supportedFlags.hasFlag(187);
            case 66:
            case 68:
                return supportedFlags.hasFlag(293);
            case 71:
            case 72:
                return supportedFlags.hasFlag(296);
            case 74: return supportedFlags.hasFlag(307);
            case 75: return supportedFlags.hasFlag(308);
            case 76: return supportedFlags.hasFlag(309);
            case 77: return supportedFlags.hasFlag(310);
            case 78: return supportedFlags.hasFlag(311);
            case 79: return supportedFlags.hasFlag(312);
            case 80: return supportedFlags.hasFlag(313);
            case 81: return supportedFlags.hasFlag(314);
            case 82: return supportedFlags.hasFlag(315);
            case 83: return supportedFlags.hasFlag(316);
            case 84: return supportedFlags.hasFlag(317);
            case 85: return supportedFlags.hasFlag(318);
            case 86: return supportedFlags.hasFlag(319);
            case 87: return supportedFlags.hasFlag(320);
            case 88: return supportedFlags.hasFlag(321);
            case 89: return supportedFlags.hasFlag(322);
            case 90: return supportedFlags.hasFlag(323);
            case 91: return supportedFlags.hasFlag(324);
            case 92: return supportedFlags.hasFlag(325);
            case 93: return supportedFlags.hasFlag(326);
            case 94: return supportedFlags.hasFlag(327);
            case 95: return supportedFlags.hasFlag(328);
            // Id 96 accepts either flag; getIndicatorValue reads it from a FlightDataStore's
            // overspeed warning or a TruckDataStore's speed limit, and other store types give 0.
            case 96: return supportedFlags.hasFlag(329) || supportedFlags.hasFlag(86);
            case 97: return supportedFlags.hasFlag(330);
            case 98: return supportedFlags.hasFlag(331);
            case 99: return supportedFlags.hasFlag(332);
            case 100: return supportedFlags.hasFlag(333);
            case 101: return supportedFlags.hasFlag(334);
            case 102: return supportedFlags.hasFlag(335);
            case 103: return supportedFlags.hasFlag(344);
            case 104: return supportedFlags.hasFlag(345);
            case 105: return supportedFlags.hasFlag(346);
            case 106: return supportedFlags.hasFlag(361);
            case 107:
            case 108:
                return supportedFlags.hasFlag(363);
            case 109:
            case 110:
                return supportedFlags.hasFlag(364);
            case 111:
            case 112:
                return supportedFlags.hasFlag(375);
            case 113: return supportedFlags.hasFlag(50);
            case 114: return supportedFlags.hasFlag(49);
            case 115:
            case 116:
            case 117:
                // Forward, neutral and reverse accept either of two flags, while the numbered
                // gears 118 to 126 below need flag 6 alone.
                return supportedFlags.hasFlag(6) || supportedFlags.hasFlag(81);
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
                return supportedFlags.hasFlag(6);
            case 127:
            case 128:
                return supportedFlags.hasFlag(190);
            case 129: return supportedFlags.hasFlag(404);
            case 130: return supportedFlags.hasFlag(405);
            case 131:
            case 132:
                return supportedFlags.hasFlag(416);
            case 133:
            case 134:
                return supportedFlags.hasFlag(422);
            case 135:
            case 136:
                return supportedFlags.hasFlag(407);
            case 137:
            case 138:
                return supportedFlags.hasFlag(408);
            case 139:
            case 140:
                return supportedFlags.hasFlag(409);
            case 141:
            case 142:
                return supportedFlags.hasFlag(410);
            case 143:
            case 144:
                return supportedFlags.hasFlag(415);
            case 145:
            case 146:
                return supportedFlags.hasFlag(421);
            case 147:
            case 148:
                return supportedFlags.hasFlag(417);
            case 149:
            case 150:
                return supportedFlags.hasFlag(418);
            case 151:
            case 152:
                return supportedFlags.hasFlag(419);
            case 153:
            case 154:
                return supportedFlags.hasFlag(423);
            case 155:
            case 156:
                return supportedFlags.hasFlag(424);
            case 157:
            case 158:
                return supportedFlags.hasFlag(425);
            case 159:
            case 160:
            case 161:
                return supportedFlags.hasFlag(429);
            case 162: return supportedFlags.hasFlag(430);
            case 163:
            case 164:
            case 165:
            case 166:
                return supportedFlags.hasFlag(432);
            case 167:
            case 168:
                return supportedFlags.hasFlag(433);
            case 169:
            case 170:
                return supportedFlags.hasFlag(434);
            case 171:
            case 172:
                return supportedFlags.hasFlag(435);
            case 173:
            case 174:
                return supportedFlags.hasFlag(436);
            case 175:
            case 176:
                return supportedFlags.hasFlag(437);
            case 177: return supportedFlags.hasFlag(467);
            case 178: return supportedFlags.hasFlag(468);
            case 179: return supportedFlags.hasFlag(469);
            case 180: return supportedFlags.hasFlag(470);
            case 181: return supportedFlags.hasFlag(471);
            case 182: return supportedFlags.hasFlag(472);
            case 183: return supportedFlags.hasFlag(473);
            case 184: return supportedFlags.hasFlag(474);
            case 185: return supportedFlags.hasFlag(475);
            case 186: return supportedFlags.hasFlag(476);
            case 187: return supportedFlags.hasFlag(477);
            case 188: return supportedFlags.hasFlag(478);
            case 189:
            case 190:
            case 191:
            case 192:
                return supportedFlags.hasFlag(479);
            // Sector ids are grouped by sector number: sector 1 (193, 203, 227, 237) needs 38,
            // sector 2 needs 39, sector 3 needs 38, 39 and 58 together, and sectors 4 and 5 need
            // 64 and 65. Ids 198 to 202 and 232 to 236 add flag 154 to their sector's rule.
            case 193:
            case 203:
            case 227:
            case 237:
                return supportedFlags.hasFlag(38);
            case 194:
            case 204:
            case 228:
            case 238:
                return supportedFlags.hasFlag(39);
            case 195:
            case 205:
            case 229:
            case 239:
                return supportedFlags.hasFlag(38) && supportedFlags.hasFlag(39) && supportedFlags.hasFlag(58);
            case 196:
            case 206:
            case 230:
            case 240:
                return supportedFlags.hasFlag(64);
            case 197:
            case 207:
            case 231:
            case 241:
                return supportedFlags.hasFlag(65);
            case 198:
            case 232:
                return supportedFlags.hasFlag(38) && supportedFlags.hasFlag(154);
            case 199:
            case 233:
                return supportedFlags.hasFlag(39) && supportedFlags.hasFlag(154);
            case 200:
            case 234:
                return supportedFlags.hasFlag(38) && supportedFlags.hasFlag(39) && supportedFlags.hasFlag(58) && supportedFlags.hasFlag(154);
            case 201:
            case 235:
                return supportedFlags.hasFlag(64) && supportedFlags.hasFlag(154);
            case 202:
            case 236:
                return supportedFlags.hasFlag(65) && supportedFlags.hasFlag(154);
            // Previous-sector better and equal need 38 and 39; 'worse' (209) also needs 154, like
            // ids 198 to 202, which test type 2 as well.
            case 208:
            case 210:
                return supportedFlags.hasFlag(38) && supportedFlags.hasFlag(39);
            case 209:
                return supportedFlags.hasFlag(38) && supportedFlags.hasFlag(39) && supportedFlags.hasFlag(154);
            case 211:
            case 212:
            case 213:
            case 216:
                // Yellow ids for sectors 1 to 3 and for the current sector need 480 alone; sectors
                // 4 and 5 also need 64 or 65, the flags those sectors use above.
                return supportedFlags.hasFlag(480);
            case 214:
                return supportedFlags.hasFlag(480) && supportedFlags.hasFlag(64);
            case 215:
                return supportedFlags.hasFlag(480) && supportedFlags.hasFlag(65);
            case 217:
            case 218:
            case 225:
            case 226:
                return supportedFlags.hasFlag(211);
            case 219:
            case 220:
            case 221:
                return supportedFlags.hasFlag(395);
            case 222:
            case 224:
                // Personal best and slow need 22 and 21; session best swaps 22 for 150.
                return supportedFlags.hasFlag(22) && supportedFlags.hasFlag(21);
            case 223:
                return supportedFlags.hasFlag(150) && supportedFlags.hasFlag(21);
            case 242:
            case 243:
            case 244:
                // Current sectors 1 to 3 need 38 and 39; sectors 4 and 5 use the same flags 64 and
                // 65 as their other sector ids.
                return supportedFlags.hasFlag(38) && supportedFlags.hasFlag(39);
            case 245: return supportedFlags.hasFlag(64);
            case 246: return supportedFlags.hasFlag(65);
        }
        // Fallback for ids the switch doesn't list.
        return false;
    }
}
