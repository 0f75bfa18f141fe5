/*
 * Maps integer preset ids to display metadata and reads live preset values through one shared
 * DataCache. getInformation switches on the id and builds a fresh DataMetaInformation: a title
 * (from an Android string resource, a fixed literal, or both joined), a few ints, an optional list
 * of sub-index titles, and a list of SuggestedDataRange entries. Ids with no case, such as 63 or
 * 79, give null. The cache holds a DataStore set by attachStore and an id set by selectPreset. The
 * four read methods need the store, and ids 76 and 80 in getInformation read the selected id, so
 * both setters should run before those calls.
 */
package app.dashboard.presets;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;

import de.brilevel.simdashboard.model.ButtonCodes;

import java.util.List;

/**
 * Provides the metadata of the data presets and reads their values from a {@link DataStore}.
 */
public final class PresetCatalog implements DataMetaProvider
{
	/**
	 * The only state in the class, created in the constructor and never swapped. It carries the
	 * DataStore handed to attachStore and the id handed to selectPreset. getInformation reads it
	 * only in cases 76 and 80, through getCacheId. The four read methods pass their index and
	 * field to it and check hasStore first.
	 */
	private final DataCache cache;

	/**
	 * Starts with an empty DataCache. Until attachStore is called, every read method returns null
	 * because hasStore guards each of them. getInformation still works, since most of its cases do
	 * not touch the cache.
	 */
	public PresetCatalog() {
		this.cache = new DataCache();
	}

	/**
	 * Turns a string resource id into text for a title. A null Context gives the empty string, so
	 * titles still build without one. For example, case 13 then yields " X" and case 8 yields "Max
	 * ". The resource ids are passed through as they are. Context.getString throws
	 * Resources.NotFoundException for an id it cannot resolve, and nothing here catches it, so
	 * such an id makes getInformation throw rather than return a partial result.
	 */
	private String getLocalizedString(int resId, Context context){
		if(context != null) {
			String text = context.getString(resId);
			// getString is normally non-null. The ternary still turns a null result into the empty
			// string, so the concatenations in the switch never insert the text "null".
			return text != null ? text : "";
		}
		// Reached only when context is null. Callers without a Context get empty or suffix-only
		// titles, never an exception from this helper.
		return "";
	}

	/**
	 * Builds the metadata for one preset id on every call, with no memo of earlier results. Most
	 * cases set a title, a range list and a DataMetaInformation with the same three steps, then
	 * break. The int passed first to DataMetaInformation usually equals the int last in the first
	 * range, and each case keeps that pairing. Ids without a case, including negatives and gaps
	 * like 63, 68, 79, 81 and 82, fall to default and return null, so callers must check the
	 * result.
	 */
	@Override
	public DataMetaInformation getInformation(int presetId, Context context)
	{
		// Assigned only in cases 76 and 80, from the toggle check on the cached id. Other cases
		// leave it unset, which the compiler allows because it is read only in those two branches.
		int subTypeUnit;
		List<SuggestedDataRange> suggestedRanges;

		// Starts as null, and the default branch leaves it that way. Null is the only signal an
		// unknown id gives. No exception is thrown for one.
		DataMetaInformation result = null;
		String dataTapPageTitle;
		List<String> subIndexTitles;
		// A plain int switch with no fall-through. Every case ends in break, so adding a case
		// needs its own break, or the next case would overwrite result with its own metadata.
		switch (presetId) {
			case 0:
				// 2.1474836E9f is the float nearest Integer.MAX_VALUE, 2147483647. A float cannot
				// hold that exactly, so it rounds to 2147483648. The span from 0 is then about
				// 2147483.6 times the third value 1000.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 2.1474836E9f, 1000f, -1));
				// Uses a fixed English title, not a resource, so this title is the same with or
				// without a Context. The -1 first argument matches the -1 on its only range.
				result = new DataMetaInformation(-1, 1, "Msg Id", suggestedRanges);
				break;
			case 1:
				// Read from ButtonCodes each time case 1 runs, so the second value of the range
				// follows whatever ButtonCodes reports at that moment and is not fixed when the
				// catalog is built. With a third value of 1, a maximum of 40 gives a span 40 times
				// that value.
				float maxGameId = ButtonCodes.getMaxGameId();
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, maxGameId, 1f, -1));
				result = new DataMetaInformation(-1, 1, "Game Id", suggestedRanges);
				break;
			case 2:
				// Cases 2 and 3 build the same four ranges and differ only in the title resource.
				// Only the first range is tagged with a builder made from the three game-set
				// calls. Each lambda returns Unit.INSTANCE after its call because the builder's add takes
				// a function with a result.
				dataTapPageTitle = getLocalizedString(2131892182, context);
				// the last argument of a range lists the game ids it applies to
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0.0f, 2500.0f, 500.0f, -1, new SuggestedRangeBuilder()
								.apply(list -> { ButtonCodes.addFirstGameSet((List) list); return Unit.INSTANCE; })
								.apply(list -> { ButtonCodes.addSecondGameSet((List) list); return Unit.INSTANCE; })
								.apply(list -> { ButtonCodes.addThirdGameSet((List) list); return Unit.INSTANCE; })
								.getRanges()),
						new SuggestedDataRange(0.0f, 15000.0f, 2500.0f, -1, SuggestedRangeBuilder.Companion.buildCommonCodes()),
						new SuggestedDataRange(0.0f, 10000.0f, 1000.0f, -1, SuggestedRangeBuilder.Companion.buildHoldCodes()),
						new SuggestedDataRange(0.0f, 8000.0f, 1000.0f, -1)});
				// Second argument 2, with -1 first to match the -1 carried by all four ranges. The
				// four spans of 2500, 15000, 10000 and 8000 are 5, 6, 10 and 8 times their third
				// values.
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 3:
				// Case 2's builder chain runs again here on a new SuggestedRangeBuilder. The three
				// ButtonCodes add methods are called afresh on each getInformation(3, ...) call,
				// not shared with case 2.
				dataTapPageTitle = getLocalizedString(2131890089, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0.0f, 2500.0f, 500.0f, -1, new SuggestedRangeBuilder()
								.apply(list -> { ButtonCodes.addFirstGameSet((List) list); return Unit.INSTANCE; })
								.apply(list -> { ButtonCodes.addSecondGameSet((List) list); return Unit.INSTANCE; })
								.apply(list -> { ButtonCodes.addThirdGameSet((List) list); return Unit.INSTANCE; })
								.getRanges()),
						new SuggestedDataRange(0.0f, 15000.0f, 2500.0f, -1, SuggestedRangeBuilder.Companion.buildCommonCodes()),
						new SuggestedDataRange(0.0f, 10000.0f, 1000.0f, -1, SuggestedRangeBuilder.Companion.buildHoldCodes()),
						new SuggestedDataRange(0.0f, 8000.0f, 1000.0f, -1)});
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 4:
				dataTapPageTitle = getLocalizedString(2131891384, context);
				// Seven ranges in two groups: four carrying 3 and three carrying 4. The first
				// value passed to DataMetaInformation below is 3, the group that comes first. The
				// third range runs from 200 to 1000, a span of 800 that is 8 times its third value
				// 100. It is the only range in this case that does not start at 0.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 130f, 10f, 3, SuggestedRangeBuilder.Companion.buildPedalCodes()),
						new SuggestedDataRange(0f, 360f, 40f, 3, SuggestedRangeBuilder.Companion.buildCommonCodes()),
						new SuggestedDataRange(200f, 1000f, 100f, 3, SuggestedRangeBuilder.Companion.buildHoldCodes()),
						new SuggestedDataRange(0f, 300f, 50f, 3),
						new SuggestedDataRange(0f, 80f, 10f, 4, SuggestedRangeBuilder.Companion.buildPedalCodes()),
						new SuggestedDataRange(0f, 240f, 40f, 4, SuggestedRangeBuilder.Companion.buildCommonCodes()),
						new SuggestedDataRange(0f, 200f, 50f, 4)});
				result = new DataMetaInformation(3, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 5:
				// 9.223372E18f is the float nearest Long.MAX_VALUE. Case 5 is the only case that
				// passes 4 as the second argument to DataMetaInformation.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 9.223372E18f, 1f, -1));
				result = new DataMetaInformation(-1, 4, "Timestamp", suggestedRanges);
				break;
			case 6:
				dataTapPageTitle = getLocalizedString(2131892075, context);
				// Both ranges use a third value of 1. -6..18 is tagged with buildPedalCodes and
				// covers 24 units, and -1..9 covers 10. Both carry -1, matching
				// DataMetaInformation.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(-6f, 18f, 1f, -1, SuggestedRangeBuilder.Companion.buildPedalCodes()),
						new SuggestedDataRange(-1f, 9f, 1f, -1)});
				// Second argument 1 here. The ranges take a third value of 1 and whole-number
				// ends, which matches the other cases that pass 1.
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 7:
				dataTapPageTitle = getLocalizedString(2131892246, context);
				// Cases 7 and 8 build the same single range, 0 to 3 with a third value of 1,
				// carrying 6. The first argument is 6 as well. They differ only in the "Max "
				// prefix case 8 adds to the same resource title.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 3f, 1f, 6));
				result = new DataMetaInformation(6, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 8:
				// With a null Context this gives "Max " with a trailing space, because the helper
				// returns the empty string.
				dataTapPageTitle = "Max " + getLocalizedString(2131892246, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 3f, 1f, 6));
				result = new DataMetaInformation(6, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 9:
				dataTapPageTitle = getLocalizedString(2131892231, context);
				// getDefaultRange is used only with a first argument of 69 to DataMetaInformation.
				// Cases 9, 10, 11, 31, 75, 89 to 94, 373, 445, 446, 450 to 452, 461 and 465 all
				// follow that pairing, so a new default-range case should keep it.
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 10:
				dataTapPageTitle = getLocalizedString(2131891941, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 11:
				dataTapPageTitle = getLocalizedString(2131891962, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 12:
				dataTapPageTitle = getLocalizedString(2131892220, context);
				// A span of 2 from -1 to 1 is 4 times the third value 0.5. This is one of the few
				// ranges whose third value is not a whole number.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-1f, 1f, 0.5f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 13:
				// Cases 13 and 14 look up the same resource and add a literal " X" or " Z". Their
				// single range, -5 to 5 with a third value of 1, is built twice, once per case.
				dataTapPageTitle = getLocalizedString(2131891855, context) + " X";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-5f, 5f, 1f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 14:
				dataTapPageTitle = getLocalizedString(2131891855, context) + " Z";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-5f, 5f, 1f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 15:
				// The first case that uses the six-argument DataMetaInformation constructor. It
				// adds an int (4 here) and a list of sub-index titles before the title. Wheel-name
				// lists are paired with 4 in every case in this switch.
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				dataTapPageTitle = getLocalizedString(2131891942, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 1000f, 100f, 0));
				// The first argument 0 matches the 0 carried by the only range. The 4 and the
				// wheel names give the sub-index side of the metadata.
				result = new DataMetaInformation(0, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 16:
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				dataTapPageTitle = getLocalizedString(2131892251, context);
				// Two ranges with different last ints, 0 and then 1. DataMetaInformation below
				// takes 0, the first range's int. The spans of 160 and 300 are 4 and 6 times their
				// third values.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 160f, 40f, 0),
						new SuggestedDataRange(50f, 350f, 50f, 1)});
				result = new DataMetaInformation(0, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 17:
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				dataTapPageTitle = getLocalizedString(2131891994, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 5f, 1f, -1));
				// Uses the wheel-name list like cases 15 and 16. Its single range carries -1, and
				// the first argument is -1 to match.
				result = new DataMetaInformation(-1, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 18:
				dataTapPageTitle = getLocalizedString(2131892165, context);
				// The third value 21 equals the span from 1 to 22, so one third value covers the
				// whole range. Cases 18 and 19 build identical range lists and differ only in the
				// title resource.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(1f, 22f, 21f, -1, SuggestedRangeBuilder.Companion.buildCommonCodes()),
						new SuggestedDataRange(0f, 100f, 10f, -1)});
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 19:
				dataTapPageTitle = getLocalizedString(2131892118, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(1f, 22f, 21f, -1, SuggestedRangeBuilder.Companion.buildCommonCodes()),
						new SuggestedDataRange(0f, 100f, 10f, -1)});
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 20:
				dataTapPageTitle = getLocalizedString(2131891970, context);
				// As in case 18, the third value equals the whole span: 720 - 0 = 720. Cases 20,
				// 21, 22 and 150 build this same range, and cases 23 and 24 do the same with 600.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 720f, 720f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 21:
				dataTapPageTitle = getLocalizedString(2131892104, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 720f, 720f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 22:
				dataTapPageTitle = getLocalizedString(2131891928, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 720f, 720f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 23:
				dataTapPageTitle = getLocalizedString(2131891989, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 600f, 600f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 24:
				dataTapPageTitle = getLocalizedString(2131891990, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 600f, 600f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 25:
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				dataTapPageTitle = getLocalizedString(2131892253, context);
				// Wheel names with 4 again, but the range and first argument carry 28 instead of
				// 0. 100 is 10 times the third value 10.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 26:
				dataTapPageTitle = getLocalizedString(2131892143, context);
				// Cases 26 and 28 share this single range, 0 to 150 with a third value of 50 (a
				// span 3 times that value), carrying 0. Cases 462 and 464 repeat it under prefixed
				// titles.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 150f, 50f, 0));
				result = new DataMetaInformation(0, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 27:
				// Case 460 reuses the first three ranges built below, with engine names and the
				// six-argument constructor, so a change to the hold-code ranges here may also
				// belong there.
				dataTapPageTitle = getLocalizedString(2131892139, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 1000f, 100f, 7, SuggestedRangeBuilder.Companion.buildHoldCodes()),
						new SuggestedDataRange(0f, 10f, 1f, 6, SuggestedRangeBuilder.Companion.buildHoldCodes()),
						new SuggestedDataRange(0f, 150f, 50f, 8, SuggestedRangeBuilder.Companion.buildHoldCodes()),
						new SuggestedDataRange(0f, 500f, 100f, 7),
						new SuggestedDataRange(0f, 5f, 1f, 6),
						new SuggestedDataRange(0f, 75f, 25f, 8)});
				// The ranges carry 7, 6 and 8, each twice: first the three tagged with
				// buildHoldCodes, then three plain ones. 7 is both the first range's value and the
				// value passed to DataMetaInformation.
				result = new DataMetaInformation(7, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 28:
				dataTapPageTitle = getLocalizedString(2131892261, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 150f, 50f, 0));
				result = new DataMetaInformation(0, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 29:
				dataTapPageTitle = getLocalizedString(2131892260, context);
				// Cases 29 and 30 build identical lists in the order 7, 6, 8, and both pass 7
				// first. Case 77 uses the same order with larger spans: 1000, 10 and 150 against
				// 400, 4 and 60.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 400f, 100f, 7),
						new SuggestedDataRange(0f, 4f, 1f, 6),
						new SuggestedDataRange(0f, 60f, 10f, 8)});
				result = new DataMetaInformation(7, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 30:
				dataTapPageTitle = getLocalizedString(2131892066, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 400f, 100f, 7),
						new SuggestedDataRange(0f, 4f, 1f, 6),
						new SuggestedDataRange(0f, 60f, 10f, 8)});
				result = new DataMetaInformation(7, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 31:
				dataTapPageTitle = getLocalizedString(2131892064, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 32:
				// The literal " Capacity" is appended after the resource text. With a null Context
				// the title is just " Capacity". Case 250 builds its title the same way from a
				// different resource.
				dataTapPageTitle = getLocalizedString(2131887107, context) + " Capacity";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 1000f, 100f, 9));
				result = new DataMetaInformation(9, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 33:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, -1));
				// A fixed literal title with no resource lookup, so it never changes with the
				// device locale or with a null Context.
				result = new DataMetaInformation(-1, 2, "FuelLapsLeft", suggestedRanges);
				break;
			case 34:
				dataTapPageTitle = getLocalizedString(2131891901, context);
				// Cases 34 and 35 share a range of 0 to 20, a span 4 times its third value 5,
				// carrying 9. Case 32 also passes 9 but uses 0 to 1000.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 20f, 5f, 9));
				result = new DataMetaInformation(9, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 35:
				dataTapPageTitle = getLocalizedString(2131892053, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 20f, 5f, 9));
				result = new DataMetaInformation(9, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 36:
				dataTapPageTitle = getLocalizedString(2131891669, context);
				// 15000 is 15 times the third value 1000. Cases 36 and 37 build the same range and
				// differ only in whether the title comes from a resource or the literal "Lap
				// Distance".
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 15000f, 1000f, 14));
				result = new DataMetaInformation(14, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 37:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 15000f, 1000f, 14));
				result = new DataMetaInformation(14, 2, "Lap Distance", suggestedRanges);
				break;
			case 38:
				dataTapPageTitle = getLocalizedString(2131892189, context);
				// Cases 38, 39, 64 and 65 share this range: 0 to 240 with a third value of 10 (24
				// times), carrying 30. Case 40 differs with 14400 and 3600.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 240f, 10f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 39:
				dataTapPageTitle = getLocalizedString(2131892192, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 240f, 10f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 40:
				dataTapPageTitle = getLocalizedString(2131892027, context);
				// 14400 is exactly 4 times 3600, so the span divides evenly by the third value.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 14400f, 3600f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 41:
				// Cases 41 to 44 append " %" and pass 1 as the second argument. Case 45 builds the
				// same range and suffix but passes 2. Anything that relies on the second argument
				// should treat case 45 apart from its neighbours.
				dataTapPageTitle = getLocalizedString(2131886113, context) + " %";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 42:
				dataTapPageTitle = getLocalizedString(2131891583, context) + " %";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 43:
				dataTapPageTitle = getLocalizedString(2131891975, context) + " %";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 44:
				dataTapPageTitle = getLocalizedString(2131891889, context) + " %";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 45:
				dataTapPageTitle = getLocalizedString(2131892096, context) + " %";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 46:
				// Starts a run of flag-style cases. Every case that passes 3 as the second
				// argument uses getBooleanRange with -1 first, and getBooleanRange appears with no
				// other second argument. A new flag preset should keep that triple together.
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				// The literal title "Empty" stands in place of a resource title, so it shows the
				// same in every locale.
				result = new DataMetaInformation(-1, 3, "Empty", suggestedRanges);
				break;
			case 47:
				dataTapPageTitle = getLocalizedString(2131892096, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 48:
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, "Pitlimiter active", suggestedRanges);
				break;
			case 49:
				dataTapPageTitle = getLocalizedString(2131886855, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 50:
				dataTapPageTitle = getLocalizedString(2131886858, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 51:
				dataTapPageTitle = getLocalizedString(2131886113, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 52:
				dataTapPageTitle = getLocalizedString(2131892084, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 53:
				dataTapPageTitle = getLocalizedString(2131892019, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 54:
				dataTapPageTitle = getLocalizedString(2131892079, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 55:
				dataTapPageTitle = getLocalizedString(2131891894, context);
				// Cases 55 and 56 start at -10 and carry 0. A span of 60 is 6 times 10, and 110 is
				// 11 times 10. Case 246 and case 247 reuse the 55 range but pass 1 as the second
				// argument instead of 2.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-10f, 50f, 10f, 0));
				result = new DataMetaInformation(0, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 56:
				dataTapPageTitle = getLocalizedString(2131892241, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-10f, 100f, 10f, 0));
				result = new DataMetaInformation(0, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 57:
				dataTapPageTitle = getLocalizedString(2131887112, context);
				// A symmetric range, -10 to 10. Its span of 20 is 4 times the third value 5, with
				// no int tag beyond -1.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-10f, 10f, 5f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 58:
				dataTapPageTitle = getLocalizedString(2131892098, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 59:
				// The same resource as case 58 with a "Max " prefix. Both pass 1 as the second
				// argument and build a 0 to 100 range.
				dataTapPageTitle = "Max " + getLocalizedString(2131892098, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 60:
				dataTapPageTitle = getLocalizedString(2131892166, context);
				// Cases 60, 61 and 62 share a symmetric range whose span of 20000 is 4 times 5000.
				// Only the title resource differs among them.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-10000f, 10000f, 5000f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 61:
				dataTapPageTitle = getLocalizedString(2131892167, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-10000f, 10000f, 5000f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 62:
				dataTapPageTitle = getLocalizedString(2131892168, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-10000f, 10000f, 5000f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			// No case exists for 63, so getInformation(63, ...) returns null through the default
			// branch.
			case 64:
				dataTapPageTitle = getLocalizedString(2131892197, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 240f, 10f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 65:
				dataTapPageTitle = getLocalizedString(2131892199, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 240f, 10f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 66:
				dataTapPageTitle = getLocalizedString(2131892204, context);
				// Cases 66 and 67 pass 1 as the second argument with small whole-number ranges: 0
				// to 10 and 0 to 8, each with a third value of 1.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 1f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 67:
				dataTapPageTitle = getLocalizedString(2131892161, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 8f, 1f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 69:
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				// The same resource as case 16 with " Inside" appended. Case 70 appends "
				// Outside". Both use a single 0 to 250 range, 5 times 50, and drop case 16's
				// second range.
				dataTapPageTitle = getLocalizedString(2131892251, context) + " Inside";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 250f, 50f, 0));
				result = new DataMetaInformation(0, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 70:
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				dataTapPageTitle = getLocalizedString(2131892251, context) + " Outside";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 250f, 50f, 0));
				result = new DataMetaInformation(0, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 71:
				dataTapPageTitle = getLocalizedString(2131892227, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 72:
				dataTapPageTitle = getLocalizedString(2131892025, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 73:
				// Cases 73 and 74 share one resource and differ only in the " Active" and "
				// Available" suffixes.
				dataTapPageTitle = getLocalizedString(2131892147, context) + " Active";
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 74:
				dataTapPageTitle = getLocalizedString(2131892147, context) + " Available";
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 75:
				dataTapPageTitle = getLocalizedString(2131891887, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 76:
				// This is one of only two places where the metadata depends on state rather than
				// on the id alone. The unit is taken from cache.getCacheId() at call time, so
				// repeated calls for 76 can return 33 and then 16. Callers that keep the result
				// should not assume it stays valid.
				subTypeUnit = ButtonCodes.isToggleCode(cache.getCacheId()) ? 33 : 16;
				dataTapPageTitle = getLocalizedString(2131891900, context);
				// Three ranges in the order 33, 16, 16. The first is tagged with buildFarmingCodes
				// and the second with buildPedalCodes. The third runs from 0 to 1 with a third
				// value of 0.5, a span twice that value.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 2f, 1f, 33, SuggestedRangeBuilder.Companion.buildFarmingCodes()),
						new SuggestedDataRange(0f, 3f, 1f, 16, SuggestedRangeBuilder.Companion.buildPedalCodes()),
						new SuggestedDataRange(0f, 1f, 0.5f, 16)});
				// subTypeUnit is either 33 or 16, and both values occur among the ranges above.
				// The 33 range is tagged with buildFarmingCodes, and two ranges carry 16. Whichever
				// branch the toggle check takes, at least one range has a matching last argument.
				result = new DataMetaInformation(subTypeUnit, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 77:
				dataTapPageTitle = getLocalizedString(2131891890, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 1000f, 100f, 7),
						new SuggestedDataRange(0f, 10f, 1f, 6),
						new SuggestedDataRange(0f, 150f, 10f, 8)});
				result = new DataMetaInformation(7, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 78:
				dataTapPageTitle = getLocalizedString(2131891942, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 1000f, 100f, 0));
				result = new DataMetaInformation(0, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 80:
				// Uses the same toggle check on the cached id as case 76, so its first argument
				// also depends on the last selectPreset call and not only on the id passed in.
				subTypeUnit = ButtonCodes.isToggleCode(cache.getCacheId()) ? 33 : 16;
				dataTapPageTitle = getLocalizedString(2131891902, context);
				// Same tag layout as case 76 with larger spans: 30, 40 and 20 against third values
				// of 10, 10 and 5, giving 3, 4 and 4.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 30f, 10f, 33, SuggestedRangeBuilder.Companion.buildFarmingCodes()),
						new SuggestedDataRange(0f, 40f, 10f, 16, SuggestedRangeBuilder.Companion.buildPedalCodes()),
						new SuggestedDataRange(0f, 20f, 5f, 16)});
				result = new DataMetaInformation(subTypeUnit, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 83:
				dataTapPageTitle = getLocalizedString(2131892129, context);
				// Case 83 and case 88 both carry 12, with spans of 100 and 10000 against 10 and
				// 1000. Case 166 also uses 12 with 0 to 1000.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 12));
				result = new DataMetaInformation(12, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 84:
				dataTapPageTitle = getLocalizedString(2131892133, context);
				// Cases 84 and 85 share the range 0 to 60, 6 times 10, carrying 68, and differ
				// only in title.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 60f, 10f, 68));
				result = new DataMetaInformation(68, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 85:
				dataTapPageTitle = getLocalizedString(2131892135, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 60f, 10f, 68));
				result = new DataMetaInformation(68, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 86:
				dataTapPageTitle = getLocalizedString(2131892216, context);
				// Cases 86 and 121 build identical three-range lists carrying 3, 4 and 5 in that
				// order, and both pass 3 first.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 120f, 10f, 3),
						new SuggestedDataRange(0f, 75f, 25f, 4),
						new SuggestedDataRange(0f, 40f, 10f, 5)});
				result = new DataMetaInformation(3, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 87:
				// Joins two resource lookups with a single space. With a null Context the title is
				// the lone string " ".
				dataTapPageTitle = getLocalizedString(2131886917, context) + " " + getLocalizedString(2131892117, context);
				// 40000 is 4 times 10000. The first argument 25 matches the range.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 40000f, 10000f, 25));
				result = new DataMetaInformation(25, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 88:
				dataTapPageTitle = getLocalizedString(2131892138, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10000f, 1000f, 12));
				result = new DataMetaInformation(12, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 89:
				dataTapPageTitle = getLocalizedString(2131891973, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 90:
				dataTapPageTitle = getLocalizedString(2131891974, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 91:
				dataTapPageTitle = getLocalizedString(2131891975, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 92:
				dataTapPageTitle = getLocalizedString(2131891980, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 93:
				dataTapPageTitle = getLocalizedString(2131891976, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 94:
				dataTapPageTitle = getLocalizedString(2131891977, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			// No case for 95, so that id returns null.
			case 96:
				dataTapPageTitle = getLocalizedString(2131891967, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 97:
				dataTapPageTitle = getLocalizedString(2131886867, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 98:
				dataTapPageTitle = getLocalizedString(2131886873, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 99:
				dataTapPageTitle = getLocalizedString(2131892071, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 100:
				dataTapPageTitle = getLocalizedString(2131892016, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 101:
				dataTapPageTitle = getLocalizedString(2131891402, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 102:
				dataTapPageTitle = getLocalizedString(2131891927, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 103:
				dataTapPageTitle = getLocalizedString(2131886314, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 104:
				dataTapPageTitle = getLocalizedString(2131892149, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 105:
				// Prefixes a literal "Reverse " to the resource text, so the prefix stays in
				// English in every locale.
				dataTapPageTitle = "Reverse " + getLocalizedString(2131890015, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 106:
				dataTapPageTitle = getLocalizedString(2131892181, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 107:
				dataTapPageTitle = getLocalizedString(2131892048, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 108:
				dataTapPageTitle = getLocalizedString(2131892085, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 109:
				dataTapPageTitle = getLocalizedString(2131891939, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 110:
				dataTapPageTitle = getLocalizedString(2131891940, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 111:
				dataTapPageTitle = getLocalizedString(2131891674, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 112:
				dataTapPageTitle = getLocalizedString(2131892141, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 113:
				dataTapPageTitle = getLocalizedString(2131891888, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 114:
				// Cases 114 and 115 add " Emergency" and " Warning" to the same resource that
				// titles case 77.
				dataTapPageTitle = getLocalizedString(2131891890, context) + " Emergency";
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 115:
				dataTapPageTitle = getLocalizedString(2131891890, context) + " Warning";
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 116:
				dataTapPageTitle = getLocalizedString(2131891926, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 117:
				dataTapPageTitle = getLocalizedString(2131892297, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 120:
				dataTapPageTitle = getLocalizedString(2131892263, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 121:
				dataTapPageTitle = getLocalizedString(2131891968, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 120f, 10f, 3),
						new SuggestedDataRange(0f, 75f, 25f, 4),
						new SuggestedDataRange(0f, 40f, 10f, 5)});
				result = new DataMetaInformation(3, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 134:
				dataTapPageTitle = getLocalizedString(2131892081, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 360f, 90f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 135:
				dataTapPageTitle = getLocalizedString(2131892179, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 1f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 136:
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				// Builds no resource title. The literal "Wheelspeed" below is used. The six ranges
				// match case 4 without its 200 to 1000 range: three carry 3 and three carry 4.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 130f, 10f, 3, SuggestedRangeBuilder.Companion.buildPedalCodes()),
						new SuggestedDataRange(0f, 360f, 40f, 3, SuggestedRangeBuilder.Companion.buildCommonCodes()),
						new SuggestedDataRange(0f, 300f, 50f, 3),
						new SuggestedDataRange(0f, 80f, 10f, 4, SuggestedRangeBuilder.Companion.buildPedalCodes()),
						new SuggestedDataRange(0f, 240f, 40f, 4, SuggestedRangeBuilder.Companion.buildCommonCodes()),
						new SuggestedDataRange(0f, 200f, 50f, 4)});
				// The first argument here is 5 while the ranges carry 3 and 4, and the sub-index
				// side uses wheel names with 4.
				result = new DataMetaInformation(5, 2, 4, subIndexTitles, "Wheelspeed", suggestedRanges);
				break;
			case 138:
				dataTapPageTitle = getLocalizedString(2131886310, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 139:
				dataTapPageTitle = getLocalizedString(2131887113, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 1f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 140:
				dataTapPageTitle = getLocalizedString(2131886455, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 141:
				dataTapPageTitle = getLocalizedString(2131886456, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 142:
				dataTapPageTitle = getLocalizedString(2131886457, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 143:
				dataTapPageTitle = getLocalizedString(2131891843, context) + " Gearbox";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 144:
				dataTapPageTitle = getLocalizedString(2131886452, context) + " Gearbox";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 150:
				dataTapPageTitle = getLocalizedString(2131892203, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 720f, 720f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 157:
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				dataTapPageTitle = getLocalizedString(2131892250, context);
				// Ranges come in the order 6, 8, 7, and the first argument 6 follows the first
				// range. Wheel names with 4 mark it as per-wheel like cases 15 and 16.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 3f, 1f, 6),
						new SuggestedDataRange(0f, 40f, 10f, 8),
						new SuggestedDataRange(0f, 300f, 100f, 7)});
				result = new DataMetaInformation(6, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 158:
				dataTapPageTitle = getLocalizedString(2131892152, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 1f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 160:
				dataTapPageTitle = getLocalizedString(2131891885, context);
				// Many cases share this range, 0 to 10 with a third value of 2 (5 times) and -1:
				// cases 160, 161, 187, 200, 221, 270 to 275 and 291. All pass 1 as the second
				// argument.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 161:
				dataTapPageTitle = getLocalizedString(2131891583, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 166:
				dataTapPageTitle = getLocalizedString(2131892069, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 1000f, 100f, 12));
				result = new DataMetaInformation(12, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 182:
				dataTapPageTitle = getLocalizedString(2131892021, context);
				// 4E6f is exactly 4 times 1E6f. Cases 182, 183 and 186 share it, and cases 184 and
				// 185 halve it to 2E6f, which is 4 times 500000.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 4E6f, 1E6f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 183:
				dataTapPageTitle = getLocalizedString(2131892023, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 4E6f, 1E6f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 184:
				// Cases 184 and 185 reuse the case 183 resource and append " MGUH" or " MGUK".
				dataTapPageTitle = getLocalizedString(2131892023, context) + " MGUH";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 2E6f, 500000f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 185:
				dataTapPageTitle = getLocalizedString(2131892023, context) + " MGUK";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 2E6f, 500000f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 186:
				dataTapPageTitle = getLocalizedString(2131892024, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 4E6f, 1E6f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 187:
				dataTapPageTitle = getLocalizedString(2131886904, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 190:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 2f, 1f, -1));
				// One of the fixed English titles. The range 0 to 2 with a third value of 1 covers
				// three whole values.
				result = new DataMetaInformation(-1, 1, "Safety Car Status", suggestedRanges);
				break;
			case 191:
				dataTapPageTitle = getLocalizedString(2131892185, context);
				// 30 is 30 times the third value 1. The first argument and the range both carry
				// 30, which is shared with the 720 and 240 ranges above.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 30f, 1f, 30));
				result = new DataMetaInformation(30, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 192:
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				dataTapPageTitle = getLocalizedString(2131892252, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 250f, 25f, 0),
						new SuggestedDataRange(0f, 500f, 50f, 1)});
				result = new DataMetaInformation(0, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 196:
				dataTapPageTitle = getLocalizedString(2131886808, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 199:
				dataTapPageTitle = getLocalizedString(2131891925, context);
				// Cases 199 and 365 share 0 to 30, 3 times 10, carrying 29.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 30f, 10f, 29));
				result = new DataMetaInformation(29, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 200:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, "Engine Mode", suggestedRanges);
				break;
			case 203:
				dataTapPageTitle = getLocalizedString(2131891978, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 204:
				dataTapPageTitle = getLocalizedString(2131892110, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 205:
				dataTapPageTitle = getLocalizedString(2131892080, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 206:
				dataTapPageTitle = getLocalizedString(2131892111, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 210:
				dataTapPageTitle = "Wind " + getLocalizedString(2131891384, context);
				// Prefixes "Wind " to the case 4 resource. Its single range, 0 to 120, is 6 times
				// 20 and carries 5.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 120f, 20f, 5));
				result = new DataMetaInformation(5, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 211:
				dataTapPageTitle = getLocalizedString(2131887330, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 216:
				dataTapPageTitle = getLocalizedString(2131892086, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 50f, 5f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 218:
				dataTapPageTitle = getLocalizedString(2131891955, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 30f, 10f, 0));
				result = new DataMetaInformation(0, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 221:
				dataTapPageTitle = getLocalizedString(2131891946, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 227:
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, "Kinderwagen", suggestedRanges);
				break;
			case 228:
				dataTapPageTitle = getLocalizedString(2131891956, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 229:
				dataTapPageTitle = getLocalizedString(2131891954, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 230:
				// Door names go with 8 in the six-argument form. Cases 230 to 233 are otherwise
				// flag presets like the four-argument ones, with -1, 3 and getBooleanRange.
				subIndexTitles = DataMetaProvider.DEFAULT.getDoorNames();
				dataTapPageTitle = getLocalizedString(2131892001, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, 8, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 231:
				subIndexTitles = DataMetaProvider.DEFAULT.getDoorNames();
				dataTapPageTitle = getLocalizedString(2131892003, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, 8, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 232:
				subIndexTitles = DataMetaProvider.DEFAULT.getDoorNames();
				dataTapPageTitle = getLocalizedString(2131892004, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, 8, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 233:
				subIndexTitles = DataMetaProvider.DEFAULT.getDoorNames();
				dataTapPageTitle = getLocalizedString(2131892005, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, 8, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 235:
				dataTapPageTitle = getLocalizedString(2131892093, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 237:
				dataTapPageTitle = getLocalizedString(2131892186, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 240:
				dataTapPageTitle = getLocalizedString(2131892221, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 246:
				dataTapPageTitle = getLocalizedString(2131891985, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-10f, 50f, 10f, 0));
				// Same range as case 55 but with 1 as the second argument. Case 247 matches this
				// case apart from its title.
				result = new DataMetaInformation(0, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 247:
				dataTapPageTitle = getLocalizedString(2131892136, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-10f, 50f, 10f, 0));
				result = new DataMetaInformation(0, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 250:
				// Case 250 appends " Capacity" like case 32 but uses -1 instead of 9 and a 0 to
				// 100 range.
				dataTapPageTitle = getLocalizedString(2131886172, context) + " Capacity";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 253:
				dataTapPageTitle = getLocalizedString(2131892117, context);
				// Cases 253 and 254 share 0 to 80, 8 times 10, carrying 26.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 80f, 10f, 26));
				result = new DataMetaInformation(26, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 254:
				dataTapPageTitle = getLocalizedString(2131892238, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 80f, 10f, 26));
				result = new DataMetaInformation(26, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 270:
				dataTapPageTitle = getLocalizedString(2131892228, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 271:
				dataTapPageTitle = getLocalizedString(2131891600, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 272:
				dataTapPageTitle = getLocalizedString(2131886221, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 273:
				dataTapPageTitle = getLocalizedString(2131886223, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 274:
				dataTapPageTitle = getLocalizedString(2131892268, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 275:
				dataTapPageTitle = getLocalizedString(2131892270, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 284:
				dataTapPageTitle = getLocalizedString(2131891865, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 287:
				dataTapPageTitle = getLocalizedString(2131892045, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 291:
				dataTapPageTitle = getLocalizedString(2131892222, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 10f, 2f, -1));
				result = new DataMetaInformation(-1, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 292:
				dataTapPageTitle = getLocalizedString(2131891999, context);
				// 1000 is 10 times 100. The int 14 matches cases 36, 37 and 374.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 1000f, 100f, 14));
				result = new DataMetaInformation(14, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 296:
				dataTapPageTitle = getLocalizedString(2131891395, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 297:
				dataTapPageTitle = getLocalizedString(2131886873, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 300:
				dataTapPageTitle = getLocalizedString(2131891891, context);
				// 550 is 11 times 50. Cases 300 and 336 share this range and the int 53.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 550f, 50f, 53));
				result = new DataMetaInformation(53, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 301:
				dataTapPageTitle = getLocalizedString(2131892258, context);
				// 180000 is 9 times 20000. 57 appears only in this case.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 180000f, 20000f, 57));
				result = new DataMetaInformation(57, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 302:
				dataTapPageTitle = getLocalizedString(2131891892, context);
				// 45000 is 9 times 5000, carrying 15. Case 362 also carries 15 but uses 20000 and
				// passes 1 as the second argument.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 45000f, 5000f, 15));
				result = new DataMetaInformation(15, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 303:
				dataTapPageTitle = getLocalizedString(2131891897, context);
				// 6.2831855f and 3.1415927f are the floats nearest 2π and π, so the span is twice
				// the third value. Cases 303 and 304 share this range.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 6.2831855f, 3.1415927f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 304:
				dataTapPageTitle = getLocalizedString(2131891896, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 6.2831855f, 3.1415927f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 305:
				dataTapPageTitle = getLocalizedString(2131892083, context);
				// The span from -15 to 15 is 30, 6 times 5. 59 appears only here.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-15f, 15f, 5f, 59));
				result = new DataMetaInformation(59, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 307:
				dataTapPageTitle = getLocalizedString(2131887039, context);
				// Cases 307 to 335 form an unbroken run of flag presets that differ only in their
				// title resource ids.
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 308:
				dataTapPageTitle = getLocalizedString(2131887035, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 309:
				dataTapPageTitle = getLocalizedString(2131887037, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 310:
				dataTapPageTitle = getLocalizedString(2131887043, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 311:
				dataTapPageTitle = getLocalizedString(2131887042, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 312:
				dataTapPageTitle = getLocalizedString(2131887040, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 313:
				dataTapPageTitle = getLocalizedString(2131887041, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 314:
				dataTapPageTitle = getLocalizedString(2131887044, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 315:
				dataTapPageTitle = getLocalizedString(2131887038, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 316:
				dataTapPageTitle = getLocalizedString(2131887036, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 317:
				dataTapPageTitle = getLocalizedString(2131890064, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 318:
				dataTapPageTitle = getLocalizedString(2131886289, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 319:
				dataTapPageTitle = getLocalizedString(2131886216, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 320:
				dataTapPageTitle = getLocalizedString(2131886279, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 321:
				dataTapPageTitle = getLocalizedString(2131891458, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 322:
				dataTapPageTitle = getLocalizedString(2131891423, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 323:
				dataTapPageTitle = getLocalizedString(2131891402, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 324:
				dataTapPageTitle = getLocalizedString(2131891462, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 325:
				dataTapPageTitle = getLocalizedString(2131891463, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 326:
				dataTapPageTitle = getLocalizedString(2131891464, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 327:
				dataTapPageTitle = getLocalizedString(2131891465, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 328:
				dataTapPageTitle = getLocalizedString(2131891492, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 329:
				dataTapPageTitle = getLocalizedString(2131891457, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 330:
				dataTapPageTitle = getLocalizedString(2131891491, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 331:
				dataTapPageTitle = getLocalizedString(2131891401, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 332:
				dataTapPageTitle = getLocalizedString(2131891466, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 333:
				dataTapPageTitle = getLocalizedString(2131891468, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 334:
				dataTapPageTitle = getLocalizedString(2131891467, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 335:
				dataTapPageTitle = getLocalizedString(2131891469, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 336:
				dataTapPageTitle = getLocalizedString(2131892245, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 550f, 50f, 53));
				result = new DataMetaInformation(53, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 337:
				// Cases 336 and 337 look up the same resource, so their titles match exactly. The
				// two presets then differ only in range and int, 53 against 60.
				dataTapPageTitle = getLocalizedString(2131892245, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 30f, 10f, 60));
				result = new DataMetaInformation(60, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 361:
				dataTapPageTitle = getLocalizedString(2131886267, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 362:
				dataTapPageTitle = getLocalizedString(2131891899, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 20000f, 5000f, 15));
				result = new DataMetaInformation(15, 1, dataTapPageTitle, suggestedRanges);
				break;
			case 365:
				dataTapPageTitle = getLocalizedString(2131892114, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 30f, 10f, 29));
				result = new DataMetaInformation(29, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 366:
				dataTapPageTitle = getLocalizedString(2131892015, context);
				// Cases 366 and 367 share 0 to 20, twice 10, but carry 63 and 65. Case 459 reuses
				// the 65 range with engine names.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 20f, 10f, 63));
				result = new DataMetaInformation(63, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 367:
				dataTapPageTitle = getLocalizedString(2131892056, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 20f, 10f, 65));
				result = new DataMetaInformation(65, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 368:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 1000f, 100f, 0));
				result = new DataMetaInformation(0, 2, "Exhaust Gas Temp", suggestedRanges);
				break;
			case 369:
				dataTapPageTitle = getLocalizedString(2131892255, context);
				// The last range uses 0.1f, which a float cannot hold exactly. The span 1 divided
				// by it comes to about 10, not exactly 10.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 70f, 10f, 7),
						new SuggestedDataRange(0f, 10f, 2f, 8),
						new SuggestedDataRange(0f, 1f, 0.1f, 6)});
				result = new DataMetaInformation(7, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 370:
				dataTapPageTitle = getLocalizedString(2131892062, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 60000f, 10000f, 10),
						new SuggestedDataRange(0f, 250000f, 50000f, 9),
						new SuggestedDataRange(0f, 250000f, 50000f, 11)});
				result = new DataMetaInformation(10, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 371:
				dataTapPageTitle = getLocalizedString(2131892063, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 60000f, 10000f, 10),
						new SuggestedDataRange(0f, 250000f, 50000f, 9),
						new SuggestedDataRange(0f, 250000f, 50000f, 11)});
				result = new DataMetaInformation(10, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 373:
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				// Cases 373 and 374 share one resource and add " Normalized" or " Absolute". The
				// first uses the default range with 69, the second 0 to 1 with 0.1f and 14.
				dataTapPageTitle = getLocalizedString(2131892224, context) + " Normalized";
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 374:
				subIndexTitles = DataMetaProvider.DEFAULT.getWheelNames();
				dataTapPageTitle = getLocalizedString(2131892224, context) + " Absolute";
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 1f, 0.1f, 14));
				result = new DataMetaInformation(14, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 375:
				dataTapPageTitle = getLocalizedString(2131891414, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 381:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				// Cases 381 to 385 use fixed English titles that differ only in their last word.
				// Each builds the same 0 to 100 range carrying 28 and passes 1 second.
				result = new DataMetaInformation(28, 1, "Engine Wear TC", suggestedRanges);
				break;
			case 382:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, "Engine Wear ES", suggestedRanges);
				break;
			case 383:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, "Engine Wear ICE", suggestedRanges);
				break;
			case 384:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, "Engine Wear MGUH", suggestedRanges);
				break;
			case 385:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 100f, 10f, 28));
				result = new DataMetaInformation(28, 1, "Engine Wear MGUK", suggestedRanges);
				break;
			case 407:
				dataTapPageTitle = getLocalizedString(2131887010, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				// Cases 407 to 437 are flag presets. Some ids in that span, such as 411 to 414,
				// 420 and 426 to 432, have no case and return null.
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 408:
				dataTapPageTitle = getLocalizedString(2131887013, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 409:
				dataTapPageTitle = getLocalizedString(2131887014, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 410:
				dataTapPageTitle = getLocalizedString(2131887007, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 415:
				dataTapPageTitle = getLocalizedString(2131886997, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 416:
				dataTapPageTitle = getLocalizedString(2131886982, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 417:
				dataTapPageTitle = getLocalizedString(2131886999, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 418:
				dataTapPageTitle = getLocalizedString(2131887005, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 419:
				dataTapPageTitle = getLocalizedString(2131887006, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 421:
				dataTapPageTitle = getLocalizedString(2131886987, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 422:
				dataTapPageTitle = getLocalizedString(2131886980, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 423:
				dataTapPageTitle = getLocalizedString(2131886989, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 424:
				dataTapPageTitle = getLocalizedString(2131886995, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 425:
				dataTapPageTitle = getLocalizedString(2131886996, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 433:
				dataTapPageTitle = getLocalizedString(2131887020, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 434:
				dataTapPageTitle = getLocalizedString(2131887017, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 435:
				dataTapPageTitle = getLocalizedString(2131886992, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 436:
				dataTapPageTitle = getLocalizedString(2131887002, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 437:
				dataTapPageTitle = getLocalizedString(2131887018, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 445:
				dataTapPageTitle = getLocalizedString(2131887032, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 446:
				dataTapPageTitle = getLocalizedString(2131891389, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 447:
				dataTapPageTitle = getLocalizedString(2131886220, context);
				// Cases 447, 448 and 449 share a symmetric range from -7 to 7, 14 times the third
				// value 1.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-7f, 7f, 1f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 448:
				dataTapPageTitle = getLocalizedString(2131887229, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-7f, 7f, 1f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 449:
				dataTapPageTitle = getLocalizedString(2131891390, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-7f, 7f, 1f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 450:
				dataTapPageTitle = getLocalizedString(2131886352, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 451:
				dataTapPageTitle = getLocalizedString(2131886185, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 452:
				dataTapPageTitle = getLocalizedString(2131890478, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 453:
				dataTapPageTitle = getLocalizedString(2131887146, context);
				// Cases 453, 454 and 455 share -5 to 10, a span 15 times the third value 1.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-5f, 10f, 1f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 454:
				dataTapPageTitle = getLocalizedString(2131890097, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-5f, 10f, 1f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 455:
				dataTapPageTitle = getLocalizedString(2131890087, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(-5f, 10f, 1f, -1));
				result = new DataMetaInformation(-1, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 456:
				dataTapPageTitle = getLocalizedString(2131891664, context);
				// 1.5E6f is 15 times 100000. Case 466 uses the same int 27 with a span of 600000,
				// 6 times 100000.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 1.5E6f, 100000f, 27));
				result = new DataMetaInformation(27, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 457:
				// The first case that pairs engine names with 4 in the six-argument form. Cases
				// 457 to 460 and 479 use this list.
				subIndexTitles = DataMetaProvider.DEFAULT.getEngineNames();
				dataTapPageTitle = getLocalizedString(2131886871, context);
				// 16384 is 16 times 1024, so the span divides evenly.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 16384f, 1024f, -1));
				result = new DataMetaInformation(-1, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 458:
				subIndexTitles = DataMetaProvider.DEFAULT.getEngineNames();
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 1000f, 100f, 0));
				// A literal title again, shared in meaning with the single-value case 368 but
				// given per engine through the sub-index list.
				result = new DataMetaInformation(0, 2, 4, subIndexTitles, "Exhaust Gas Temps", suggestedRanges);
				break;
			case 459:
				subIndexTitles = DataMetaProvider.DEFAULT.getEngineNames();
				dataTapPageTitle = getLocalizedString(2131892056, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 20f, 10f, 65));
				result = new DataMetaInformation(65, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 460:
				subIndexTitles = DataMetaProvider.DEFAULT.getEngineNames();
				dataTapPageTitle = getLocalizedString(2131892139, context);
				// The same three buildHoldCodes ranges that open case 27, here with four sub-index
				// titles. The plain half of case 27 is left out.
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange[]{
						new SuggestedDataRange(0f, 1000f, 100f, 7, SuggestedRangeBuilder.Companion.buildHoldCodes()),
						new SuggestedDataRange(0f, 10f, 1f, 6, SuggestedRangeBuilder.Companion.buildHoldCodes()),
						new SuggestedDataRange(0f, 150f, 50f, 8, SuggestedRangeBuilder.Companion.buildHoldCodes())});
				result = new DataMetaInformation(7, 2, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 461:
				dataTapPageTitle = getLocalizedString(2131886872, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 462:
				// "Eng" is joined to the resource text with no space. A resource text "X" gives
				// "EngX", and a null Context gives just "Eng". Case 464 does the same with "Max".
				dataTapPageTitle = "Eng" + getLocalizedString(2131892143, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 150f, 50f, 0));
				result = new DataMetaInformation(0, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 463:
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 1000f, 100f, 0));
				result = new DataMetaInformation(0, 2, "Max Exhaust Gas Temp", suggestedRanges);
				break;
			case 464:
				dataTapPageTitle = "Max" + getLocalizedString(2131892143, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 150f, 50f, 0));
				result = new DataMetaInformation(0, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 465:
				dataTapPageTitle = getLocalizedString(2131887109, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getDefaultRange());
				result = new DataMetaInformation(69, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 466:
				dataTapPageTitle = getLocalizedString(2131887110, context);
				suggestedRanges = CollectionsKt.listOf(new SuggestedDataRange(0f, 600000f, 100000f, 27));
				result = new DataMetaInformation(27, 2, dataTapPageTitle, suggestedRanges);
				break;
			case 467:
				dataTapPageTitle = getLocalizedString(2131891416, context);
				// Cases 467 to 478 form a run of flag presets that differ only in their title
				// resource.
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 468:
				dataTapPageTitle = getLocalizedString(2131891417, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 469:
				dataTapPageTitle = getLocalizedString(2131891404, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 470:
				dataTapPageTitle = getLocalizedString(2131891405, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 471:
				dataTapPageTitle = getLocalizedString(2131891406, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 472:
				dataTapPageTitle = getLocalizedString(2131891407, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 473:
				dataTapPageTitle = getLocalizedString(2131891408, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 474:
				dataTapPageTitle = getLocalizedString(2131891409, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 475:
				dataTapPageTitle = getLocalizedString(2131891410, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 476:
				dataTapPageTitle = getLocalizedString(2131891411, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 477:
				dataTapPageTitle = getLocalizedString(2131891412, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 478:
				dataTapPageTitle = getLocalizedString(2131891413, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, dataTapPageTitle, suggestedRanges);
				break;
			case 479:
				subIndexTitles = DataMetaProvider.DEFAULT.getEngineNames();
				dataTapPageTitle = getLocalizedString(2131891422, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				// The only flag preset that uses engine names. It passes -1, 3 and 4 with
				// getBooleanRange, and the sub-index titles cover the engines.
				result = new DataMetaInformation(-1, 3, 4, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			case 480:
				// Sector names go with 5, the only case that pairs a name list with 5. It is also
				// a flag preset with getBooleanRange.
				subIndexTitles = DataMetaProvider.DEFAULT.getSectorNames();
				dataTapPageTitle = getLocalizedString(2131891490, context);
				suggestedRanges = CollectionsKt.listOf(SuggestedDataRange.Companion.getBooleanRange());
				result = new DataMetaInformation(-1, 3, 5, subIndexTitles, dataTapPageTitle, suggestedRanges);
				break;
			// Every id not listed above lands here and leaves result null. No exception and no log
			// output mark an unknown id.
			default:
				break;
		}

		// Returns a new object for each call that matched a case. Nothing is stored, so two calls
		// with the same id give separate instances.
		return result;
	}

	/**
	 * Reads one float through the cache for an index and a field. It returns null in two
	 * situations: no store is attached, or the cache threw any Exception. Callers cannot tell
	 * these apart from the null alone.
	 */
	public Float readFloat(int index, int field) {
		Float result = null;
		// Skips the cache call entirely before attachStore, so reads made before a store exists
		// return null quietly.
		if (cache.hasStore()) {
			try {
				// The try covers only the cache call. Any Exception from a bad index, field or
				// store is swallowed and result stays null. An Error is not caught and still
				// propagates.
				result = cache.getFloatValue(index, field);
			} catch (Exception ignored) {
			}
		}

		return result;
	}

	/**
	 * Same guard and catch pattern as readFloat, but the long comes from the cache's getTimestamp
	 * method. This is the one reader whose cache method name does not match its type.
	 */
	public Long readLong(int index, int field)
	{
		Long result = null;
		if (cache.hasStore()) {
			try {
				result = cache.getTimestamp(index, field);
			} catch (Exception ignored) {
			}
		}

		return result;
	}

	/**
	 * Int counterpart of readFloat. A null return means no store or a failed read, never a stored
	 * zero.
	 */
	public Integer readInt(int index, int field)
	{
		Integer result = null;

		if (cache.hasStore()) {
			try {
				result = cache.getIntValue(index, field);
			} catch (Exception ignored) {
			}
		}
		return result;
	}

	/**
	 * Boolean counterpart. The value comes from the cache's getFlagValue, and null is again the
	 * result for a missing store or any Exception.
	 */
	public Boolean readBoolean(int index, int field)
	{
		Boolean result = null;

		if (cache.hasStore()) {
			try {
				result = cache.getFlagValue(index, field);
			} catch (Exception ignored) {
			}
		}
		return result;
	}

	/**
	 * Hands the store to the cache. The readers return values only while cache.hasStore() reports
	 * true.
	 */
	public final void attachStore(DataStore store)
	{
		// getInformation does not read the store. Attaching one affects only the four read
		// methods.
		this.cache.setStore(store);
	}

	/**
	 * Records the id in the shared cache. Cases 76 and 80 of getInformation pass it to
	 * ButtonCodes.isToggleCode to choose 33 or 16. Calling this between two getInformation calls
	 * for those ids can therefore change the first argument of the result. No other case uses the
	 * stored id.
	 */
	public final void selectPreset(int presetId)
	{
		this.cache.setCacheId(presetId);
	}
}
