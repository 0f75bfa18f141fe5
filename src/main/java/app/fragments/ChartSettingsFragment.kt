/*
 * Lets the user build and edit the list of chart datasets for one game: a RecyclerView of dataset
 * rows plus a trailing add row, with drag reordering, edit and remove. Adding or editing runs a
 * chain of dialogs: dataset picker, optional sub-value picker, colour picker, then min, max and
 * step inputs. Each dialog's callback opens the next one. The last step commits the result into
 * chartDatasets. While the chain runs, its steps share selectedDataset, selectionExists and
 * editOriginal. The list and game id arrive as a JSON string and an int under ARG_CHARTDATASETS
 * and ARG_GAMEID, either as fragment arguments or as saved state, and onSaveInstanceState writes
 * them back under the same keys.
 */
package app.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kunzisoft.androidclearchroma.ChromaDialog
import com.kunzisoft.androidclearchroma.ChromaUtil
import com.kunzisoft.androidclearchroma.ColorMode
import com.kunzisoft.androidclearchroma.IndicatorMode
import com.kunzisoft.androidclearchroma.listener.OnColorSelectedListener
import app.dashboard.presets.DataMetaInformation
import app.dashboard.presets.DataMetaProvider
import app.dashboard.presets.PresetCatalog
import app.graph.WidgetChartHelper
import app.prefs.DefaultPrefsSettings
import app.util.ColorPalette
import app.util.DialogHelper
import app.util.DragMoveCallback
import app.res.DrawableUtils
import app.util.FlagSet
import app.util.NumberFormatUtils
import app.util.ToastUtils
import app.util.UnitConverter
import elrinia.IntValueListener
import de.brilevel.simdashboard.R
import de.brilevel.simdashboard.data.TelemetryHub
import de.brilevel.simdashboard.model.ChartDataset
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale

/**
 * IntValueListener receives the colour dialog's two buttons through onFirstChanged and
 * onSecondChanged. DashboardListener is what the adapter calls back into, through onUpdate,
 * onStateChanged and onChartDataset.
 */
class ChartSettingsFragment : Fragment(), IntValueListener, DashboardListener
{
    // Reused by loadAvailableDatasets as long as its gameId matches the current gameId; a new
    // FlagSet replaces it when the game changes.
    private var dataCache: FlagSet? = null
    // The dataset being moved through the dialog chain; null when no chain is running, and cleared
    // when the colour dialog is cancelled.
    private var selectedDataset: ChartDataset? = null
    // True when selectedDataset is a working copy of an element of chartDatasets, that is, it is
    // being edited rather than added.
    private var selectionExists = false
    // The element of chartDatasets that the working copy replaces on commit.
    private var editOriginal: ChartDataset? = null
    // A restore replaces this with a new list object, while reset() clears and refills the
    // existing object in place.
    var chartDatasets: MutableList<ChartDataset> = arrayListOf()
        private set

    // Created in setupView. Until then it is null, and onStateChanged starts no drag.
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var chartDatasetsAdapter: ChartDatasetsAdapter

    // Stays -1 until arguments or saved state supply a value. It selects the default datasets and
    // value ranges, and it decides whether live telemetry values may be shown in the picker.
    private var gameId = -1

    // Called by the adapter's add row; a null argument puts the picker in add mode.
    override fun onUpdate()
    {
        showDatasetPicker(null)
    }

    // Reached when a row's drag handle gets ACTION_DOWN. Drags are started by hand here rather
    // than by long press.
    override fun onStateChanged(itemViewHolder: ChartDatasetsAdapter.ChartDatasetViewHolder)
    {
        itemTouchHelper?.startDrag(itemViewHolder)
    }

    // Edit mode: the picker is told which dataset is being replaced.
    override fun onChartDataset(chartDataset: ChartDataset)
    {
        showDatasetPicker(chartDataset)
    }

    // Positive colour button: stores the colour as a formatted string and moves on to the min
    // value dialog. If no selection exists, nothing happens and the chain stops.
    override fun onFirstChanged(value: Int)
    {
        selectedDataset?.let {
            it.color = ChromaUtil.getFormattedColorString(value, true)
            showMinValueDialog()
        }
    }

    // Negative colour button: the chosen value is ignored and the whole selection is dropped, so
    // nothing is committed to the list.
    override fun onSecondChanged(value: Int)
    {
        selectionExists = false
        selectedDataset = null
    }

    // selectPreset in restoreArguments ties it to the current game. The picker attaches the last
    // telemetry store to it only while building its labels.
    private val dataExtractor = PresetCatalog()

    // Either key may be missing, and then the current value stays; a null JSON string also leaves
    // the list as it is.
    private fun restoreArguments(state: Bundle)
    {
        if (state.containsKey(ARG_CHARTDATASETS))
        {
            val json = state.getString(ARG_CHARTDATASETS)

            json?.let {
                chartDatasets = ChartDataset.fromJson(json).toMutableList()
            }
        }

        if (state.containsKey(ARG_GAMEID))
        {
            gameId = state.getInt(ARG_GAMEID)
            dataExtractor.selectPreset(gameId)
        }
    }

    // Restoring right here means a bundle passed through newInstance takes effect before any view
    // exists.
    override fun setArguments(args: Bundle?)
    {
        super.setArguments(args)
        args?.let(::restoreArguments)
    }

    // The dialog's reset button: the game's default datasets replace the edited ones.
    fun reset()
    {
        chartDatasets.clear()
        chartDatasets.addAll(loadAvailableDatasets())
        chartDatasetsAdapter.refresh()
    }

    // Returns a fresh mutable copy on every call, so callers can remove and sort its entries
    // freely.
    private fun loadAvailableDatasets(): MutableList<ChartDataset>
    {
        var set = dataCache
        if (set == null || set.gameId != gameId)
        {
            set = FlagSet(gameId)
            dataCache = set
        }

        val datasets = WidgetChartHelper.loadDatasets(context, gameId, set)
        return datasets.toMutableList()
    }

    // Builds the list of datasets the user may still pick: the game's available datasets minus
    // those already used, sorted by description and labelled with live values when possible. It
    // then shows them in a list dialog. When editing, datasets with the edited dataset's dataId
    // are never counted as used, so the current choice stays selectable.
    private fun showDatasetPicker(edit: ChartDataset?)
    {
        val availableList = loadAvailableDatasets()

        // A list iterator is used so entries can be removed while iterating.
        val iterator = availableList.listIterator()
        // Maps a dataId to the sub-indices already taken by chart datasets. It is kept across
        // candidates, so later candidates with the same dataId see the sub-indices already
        // collected.
        val flagMap: MutableMap<Int, MutableSet<Int>> = HashMap()

        while (iterator.hasNext())
        {
            val availInfo = iterator.next()
            var exclude = false


            // Example: a dataId has subCount 3 and the chart already uses sub-indices 0 and 1. The
            // flags become {0,1}, exclude ends false, and the candidate stays. If sub-index 2 is
            // in use as well, all three are taken and the candidate is removed.
            for (currDataset in chartDatasets)
            {
                if (currDataset.dataId == availInfo.dataId)
                {
                    // True only for chart datasets that share the edited dataset's dataId. Such a
                    // match falls through to the break with exclude still false, so the candidate
                    // is kept.
                    val excludeDataset = if(edit != null) edit.dataId == currDataset.dataId else false
                    if (!excludeDataset)
                    {
                        // Without meta information this match is skipped and the search goes on
                        // with the next chart dataset.
                        val info = dataExtractor.getInformation(currDataset.dataId, null)
                            ?: continue

                        if(info.subCount > 1)
                        {
                            val flags = flagMap.getOrPut(currDataset.dataId) { HashSet() }

                            flags.add(currDataset.dataSubIndex)

                            // multi sub value: exclude only once every sub-index is in use,
                            // otherwise keep collecting the used sub-indices
                            exclude = true

                            for (i in 0 until info.subCount)
                            {
                                if (!flags.contains(i))
                                {
                                    exclude = false
                                    break
                                }
                            }
                            // Other chart datasets may use further sub-indices of the same dataId,
                            // so the search continues instead of breaking.
                            continue
                        }
                        else // Single sub value:
                        {
                            // We have a match. Stop searching
                            exclude = true
                        }
                    }
                    // Reached on a single-value match or on the edited dataset's own dataId; in
                    // both cases exclude is final.
                    break

                }
            }

            if (exclude)
            {
                iterator.remove()
            }
        }

        // Every dataset is already used: an error dialog is shown and no selection starts.
        if(availableList.isEmpty())
        {
            DialogHelper.showOkDialog(context, R.string.error, R.string.adddataset_all_used, null)
            return
        }

        if(availableList.size > 1)
        {
            // Sorting happens before the labels are built, so a label's position equals the index
            // of its dataset in availableList.
            availableList.sortWith(compareBy { it.description })
        }

        val sensorDescriptions = ArrayList<String>()

        val lastHub = TelemetryHub.getInstance()
        val previousData = lastHub.getPreviousData()

        // Live values are shown only when the last telemetry data belongs to the same game;
        // otherwise every label is the plain description.
        val allowDynamicData = previousData.gameId == gameId

        // Attached only while the labels are built and detached again at the end of the loop.
        dataExtractor.attachStore(previousData)

        for (availableSensor in availableList)
        {
            var value: String? = null
            // -1 means no unit symbol is appended.
            var targetUnit = -1
            val dataProvider = dataExtractor.getInformation(availableSensor.dataId, null)
            if(allowDynamicData && dataProvider != null)
            {
                targetUnit = dataProvider.sourceUnit

                // The data type selects the read call: readInt, readFloat, readLong or
                // readBoolean. Any other type gets no value.
                when (dataProvider.dataType)
                {
                    1 ->
                    {
                        val intVal = dataExtractor.readInt(availableSensor.dataId, availableSensor.dataSubIndex)
                        intVal?.let { intValue->
                            val targetCategory = UnitConverter.getCategory(dataProvider.sourceUnit)
                            val unitIndex = DefaultPrefsSettings.getUnitForIndex(context, targetCategory)

                            // When the unit returned for the category equals the category value
                            // itself, the raw value is shown with the source unit's symbol.
                            // Otherwise the value is converted and the returned unit's symbol is
                            // used.
                            if(unitIndex == targetCategory )
                            {
                                value = intValue.toString()
                            }
                            else
                            {
                                value = UnitConverter.convertInt(dataProvider.sourceUnit, unitIndex, intValue).toString()
                                targetUnit = unitIndex
                            }
                        }
                    }
                    2 ->
                    {
                        val floatValue = dataExtractor.readFloat(availableSensor.dataId, availableSensor.dataSubIndex)
                        floatValue?.let {value_float->
                            val targetCategory = UnitConverter.getCategory(dataProvider.sourceUnit)
                            val unitIndex = DefaultPrefsSettings.getUnitForIndex(context, targetCategory)

                            // Same rule as the int case with the comparison reversed, and both
                            // branches format to two decimals.
                            if(unitIndex != targetCategory )
                            {
                                value = NumberFormatUtils.formatDecimal(
                                    UnitConverter.convert(dataProvider.sourceUnit, unitIndex, value_float),
                                    2)
                                targetUnit = unitIndex
                            }
                            else
                            {
                                value = NumberFormatUtils.formatDecimal(value_float, 2)
                            }
                        }
                    }
                    4 ->
                    {
                        val longValue = dataExtractor.readLong(availableSensor.dataId, availableSensor.dataSubIndex)
                        longValue?.let {value_long->
                            val targetCategory = UnitConverter.getCategory(dataProvider.sourceUnit)
                            val unitIndex = DefaultPrefsSettings.getUnitForIndex(context, targetCategory)

                            if(unitIndex == targetCategory )
                            {
                                value = value_long.toString()
                            }
                            else
                            {
                                // The long is narrowed to Int before convertInt.
                                value = UnitConverter.convertInt(dataProvider.sourceUnit, unitIndex, value_long.toInt()).toString()
                                targetUnit = unitIndex
                            }
                        }
                    }
                    3 ->
                    {
                        val booleanValue = dataExtractor.readBoolean(availableSensor.dataId, availableSensor.dataSubIndex)
                        // targetUnit still holds sourceUnit here, so a boolean label also gets
                        // that unit's symbol unless it is -1.
                        value = booleanValue?.toString()
                    }
                    else ->
                    {
                        value = null
                        targetUnit = -1
                    }
                }
            }

            // Example: description "Speed", value "42.50" and symbol "X" give the label "Speed
            // (42.50X)". Without a value the label is just the description.
            if (value != null)
            {
                val unitName = if(targetUnit != -1) UnitConverter.getSymbol(targetUnit) else ""
                sensorDescriptions.add(availableSensor.description + " (${value}${unitName})")
                continue
            }

            sensorDescriptions.add(availableSensor.description)
        }


        dataExtractor.attachStore(null)

        // The chosen position indexes availableList, since the labels were built in its order.
        DialogHelper.showListDialog(
            context,
            getString(R.string.chartsettings_selectdataset),
            sensorDescriptions) { pos: Int ->
            onDatasetPicked(availableList, edit, this@ChartSettingsFragment, pos)
        }
    }

    // In edit mode the original is deep-copied through a JSON round trip, so the dialogs change
    // only the copy until commit. When the dataId changes, the copy's range and sub-index are
    // reset to the new data's defaults. In add mode the picked entry is used directly; it comes
    // from a fresh list, so it is not shared with chartDatasets.
    private fun onDatasetPicked(availableList: MutableList<ChartDataset>, edit: ChartDataset?, sender:ChartSettingsFragment, pos: Int)
    {
        val selectedSensorInfo = availableList.getOrNull(pos)

        selectedSensorInfo?.let { selectedSensorInfo->

            edit?.let { original ->
                val editDataset = ChartDataset.fromJson(ChartDataset.toJson(arrayListOf(original))).first()
                // Keeping the same dataId keeps the stored min, max, step, unit and sub-index as
                // they are.
                if(editDataset.dataId != selectedSensorInfo.dataId)
                {
                    // Without meta information the pick is dropped and selectedDataset is left
                    // unchanged.
                    val provider = dataExtractor.getInformation(selectedSensorInfo.dataId, null)
                        ?: return

                    val targetCategory = UnitConverter.getCategory(provider.sourceUnit)
                    val unitIndex = DefaultPrefsSettings.getUnitForIndex(sender.context, targetCategory)

                    val range = provider.findRange(gameId, unitIndex)


                    var minValue = range.minValue
                    var maxValue = range.maxValue
                    var step = range.stepSize
                    // Example: the default range is in unit A and the preferred unit is B. Min,
                    // max and step are all converted from A to B, so they share the unit stored in
                    // unitOfMinMaxSelection.
                    if(range.unit != unitIndex)
                    {
                        minValue = UnitConverter.convert(range.unit, unitIndex, minValue)
                        maxValue = UnitConverter.convert(range.unit, unitIndex, maxValue)
                        step = UnitConverter.convert(range.unit, unitIndex, step)
                    }

                    editDataset.minValue = minValue
                    editDataset.maxValue = maxValue
                    editDataset.stepSize = step
                    editDataset.unitOfMinMaxSelection = unitIndex
                    // Reset to 0; refreshSelection asks again when the new data has several
                    // sub-values.
                    editDataset.dataSubIndex = 0
                }
                editDataset.dataId = selectedSensorInfo.dataId
                editDataset.description = selectedSensorInfo.description
                selectedDataset = editDataset
                editOriginal = original
                selectionExists = true
            } ?:
            run {
                // sender is this fragment. In add mode, editOriginal is not consulted, because
                // selectionExists is false.
                sender.selectedDataset = selectedSensorInfo
                sender.selectionExists = false
            }

            // Continues the chain with the sub-value step.
            refreshSelection()
        }
    }

    // The end of the dialog chain, called from applyStepSize.
    private fun commitSelectedDataset()
    {
        selectedDataset?.let { dataset ->
            if(selectionExists)
            {
                // An edited dataset replaces the element it was copied from, then the list is
                // redrawn.
                val index = chartDatasets.indexOfFirst { it === editOriginal }
                // Matching is by identity. If the original has left the list in the meantime, the
                // index is -1 and the edited copy is dropped.
                if (index >= 0)
                {
                    chartDatasets[index] = dataset
                }
                chartDatasetsAdapter.refresh()
            }
            else
            {
                chartDatasets.add(dataset)
                chartDatasetsAdapter.refresh()
                // The last position is the add row, which now sits just after the new dataset.
                recyclerView.scrollToPosition(chartDatasetsAdapter.itemCount - 1)
            }
        }
    }

    // Saved state takes priority. Arguments are read again only on the first view creation, while
    // the adapter is uninitialised, so later view recreations keep the in-memory list.
    private fun setupView(v: ViewGroup, savedInstanceState: Bundle?)
    {
        v.clipToPadding = false

        if(savedInstanceState != null)
        {
            restoreArguments(savedInstanceState)
        }
        else if(!::chartDatasetsAdapter.isInitialized)
        {
            arguments?.let(::restoreArguments)
        }

        WidgetChartHelper.saveDatasets(context, chartDatasets)

        recyclerView = v.requireViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter receives the current list object, so removals and moves made there change
        // chartDatasets directly.
        chartDatasetsAdapter = ChartDatasetsAdapter(dataExtractor, chartDatasets, this)
        recyclerView.adapter = chartDatasetsAdapter
        val callback: ItemTouchHelper.Callback =
            DragMoveCallback(chartDatasetsAdapter)
        // The callback drives moves through the adapter; drags begin from onStateChanged, not from
        // long press.
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(recyclerView)

    }

    // Datasets with several sub-values get a sub-value picker. Others get sub-index 0 and go
    // straight to the naming and colour steps. Missing meta information ends the chain.
    private fun refreshSelection()
    {
        val sensorData = selectedDataset ?: return
        val data = dataExtractor.getInformation(sensorData.dataId, null) ?: return

        if (data.subCount > 1)
        {
            showSubIndexPicker(data)
        }
        else
        {
            sensorData.dataSubIndex = 0
            resetName()
        }
    }

    // The name list must have exactly subCount entries. Otherwise the picker is skipped and the
    // current sub-index stays as it is.
    private fun showSubIndexPicker(info: DataMetaInformation)
    {
        val dataset = selectedDataset ?: return
        val subIndexNames = info.subIndexNames

        if (subIndexNames.size != info.subCount)
        {
            resetName()
            return
        }

        DialogHelper.showListDialog(
            context,
            getString(R.string.chartsettings_selectsubvalue),
            subIndexNames.map { it.toString() }) { pos: Int -> applySubIndex(dataset, this@ChartSettingsFragment, pos)}
    }

    // The picked list position is used as the sub-index, since the names are listed in sub-index
    // order.
    private fun applySubIndex(dataset: ChartDataset, sender: ChartSettingsFragment, pos: Int)
    {
        dataset.dataSubIndex = pos
        sender.resetName()
    }

    // Overwrites the name with a fixed value in both add and edit mode, then opens the colour
    // dialog.
    private fun resetName()
    {
        val dataset = selectedDataset ?: return

        dataset.name = "D_F"
        showColorPicker()
    }

    // In add mode the default colour is chosen to contrast with the colours already used. In edit
    // mode it is the dataset's current colour. Color.parseColor throws IllegalArgumentException on
    // a colour string it cannot parse.
    private fun showColorPicker()
    {
        val sensorData = selectedDataset ?: return

        val defaultColor = if(!selectionExists)
        {
            val usedColors = chartDatasets.map { Color.parseColor(it.color) }
            ColorPalette.pickContrastingColor(usedColors)
        }
        else
        {
            Color.parseColor(sensorData.color)
        }

        // Both buttons are routed to this fragment's IntValueListener methods.
        val dialog = ChromaDialog.newInstance("ChromaDialog", defaultColor, ColorMode.ARGB, IndicatorMode.HEX, true)
        dialog.setOnColorSelectedListener(object : OnColorSelectedListener
        {
            override fun onPositiveButtonClick(color: Int) = onFirstChanged(color)

            override fun onNegativeButtonClick(color: Int) = onSecondChanged(color)
        })
        dialog.show(childFragmentManager, "ChromaDialog")
    }

    // Locale.US keeps a dot as the decimal separator, so 3.14159 becomes "3.14" whatever the
    // device locale.
    private fun formatFloat(value: Float) = String.format(Locale.US, "%.2f", value)

    // The min unit is the preferred unit for the category of the data's source unit. In edit mode
    // the initial text is the stored min, converted from the stored unit when that differs. In add
    // mode it is the game's default range min, converted when its unit differs.
    private fun showMinValueDialog()
    {
        val dataset = selectedDataset ?: return

        val data = dataExtractor.getInformation(dataset.dataId, null) ?: return

        val targetCategory = UnitConverter.getCategory(data.sourceUnit)
        val targetUnit = DefaultPrefsSettings.getUnitForIndex(context, targetCategory)
        val unitName =  UnitConverter.getSymbol(targetUnit)

        val currentValue: String
        if(selectionExists)
        {
            if(dataset.unitOfMinMaxSelection != targetUnit)
            {
                val converted = UnitConverter.convert(dataset.unitOfMinMaxSelection, targetUnit, dataset.minValue)
                currentValue = formatFloat(converted)
            }
            else
            {
                currentValue = formatFloat(dataset.minValue)
            }

        }
        else
        {
            val range = data.findRange(gameId, targetUnit)

            if(range.unit != targetUnit)
            {
                val converted = UnitConverter.convert(range.unit, targetUnit, range.minValue)
                currentValue = formatFloat(converted)
            }
            else
            {
                currentValue = formatFloat(range.minValue)
            }
        }

        DialogHelper.showFloatInputDialog(
            context,
            getString(R.string.chartsettings_setminvalue),
            unitName,
            currentValue
        ) { value -> applyMinValue(dataset, targetUnit, this@ChartSettingsFragment, value)}
    }

    // The entered min is already in targetUnit. Max and step are converted from the old unit, so
    // all three end up in one unit. Example: the stored unit is A with max 100; choosing unit B
    // converts 100 from A to B before unitOfMinMaxSelection becomes B.
    private fun applyMinValue(dataset: ChartDataset, targetUnit:Int, sender: ChartSettingsFragment, value: Float)
    {
        dataset.minValue = value
        if(targetUnit != dataset.unitOfMinMaxSelection)
        {
            dataset.maxValue = UnitConverter.convert(dataset.unitOfMinMaxSelection, targetUnit, dataset.maxValue)
            dataset.stepSize = UnitConverter.convert(dataset.unitOfMinMaxSelection, targetUnit, dataset.stepSize)
        }
        dataset.unitOfMinMaxSelection = targetUnit
        sender.showMaxValueDialog()
    }

    // Runs after applyMinValue, so unitOfMinMaxSelection is already the chosen unit. The title
    // shows the chosen min.
    private fun showMaxValueDialog()
    {
        val dataset = selectedDataset ?: return
        val unitName = UnitConverter.getSymbol(dataset.unitOfMinMaxSelection)

        val title  = "Min: " + formatFloat(dataset.minValue) + unitName
        val initialValue: String
        if(selectionExists)
        {
            // Edit mode: the stored max was converted in applyMinValue, so it is already in this
            // unit.
            initialValue = formatFloat(dataset.maxValue)

        }
        else
        {
            val data = dataExtractor.getInformation(dataset.dataId, null) ?: return
            val range = data.findRange(gameId, dataset.unitOfMinMaxSelection)

            val value = if(range.unit != dataset.unitOfMinMaxSelection)
            {
                UnitConverter.convert(range.unit, dataset.unitOfMinMaxSelection, range.maxValue)
            }
            else
            {
                range.maxValue
            }
            initialValue = formatFloat(value)
        }



        DialogHelper.showFloatInputDialog(
            context,
            getString(R.string.chartsettings_setmaxvalue),
            title,
            initialValue
        ) { value -> applyMaxValue(dataset, this@ChartSettingsFragment, value)}
    }

    // Max must be strictly above min. Example: min 10 with max 10 is rejected with a toast, and
    // the max dialog opens again with the same initial text.
    private fun applyMaxValue(dataset: ChartDataset, sender: ChartSettingsFragment, value: Float)
    {
        if(value <= dataset.minValue)
        {
            ToastUtils.show(sender.context, R.string.chartsettings_invalid_min_larger_than_max, Toast.LENGTH_LONG)
            sender.showMaxValueDialog()
            return
        }

        dataset.maxValue = value;
        sender.showStepDialog()
    }

    // The title repeats the chosen min and max. The initial text is the stored step in edit mode,
    // or the default range step in the chosen unit in add mode.
    private fun showStepDialog()
    {
        val dataset = selectedDataset ?: return

        val unitName = UnitConverter.getSymbol(dataset.unitOfMinMaxSelection)

        val title  = "Min: " + formatFloat(dataset.minValue) + unitName + ", Max: " + formatFloat(dataset.maxValue) + unitName

        val initialValue: String
        if(selectionExists)
        {
            initialValue = formatFloat(dataset.stepSize)
        }
        else
        {
            val data = dataExtractor.getInformation(dataset.dataId, null) ?: return
            val range = data.findRange(gameId, dataset.unitOfMinMaxSelection)

            val value = if(range.unit != dataset.unitOfMinMaxSelection)
            {
                UnitConverter.convert(range.unit, dataset.unitOfMinMaxSelection, range.stepSize)
            }
            else
            {
                range.stepSize
            }
            initialValue = formatFloat(value)
        }

        DialogHelper.showFloatInputDialog(
            context,
            getString(R.string.chartsettings_setstepsize),
            title,
            initialValue
        ) { value -> applyStepSize(dataset, this@ChartSettingsFragment, value)}
    }

    // The step is capped at the range width. Example: min 0, max 50 and an entered step of 80
    // store a step of 50 and show a toast. Either way, the dataset is committed next.
    private fun applyStepSize(dataset: ChartDataset, sender: ChartSettingsFragment, value: Float)
    {
        val maxStep = dataset.maxValue - dataset.minValue
        if(value > maxStep)
        {
            dataset.stepSize = maxStep
            ToastUtils.show(sender.context, R.string.chartsettings_invalid_step_too_big, Toast.LENGTH_LONG)
        }
        else
        {
            dataset.stepSize = value
        }

        sender.commitSelectedDataset()
    }

    // Shows one row per dataset followed by a single add row. Clicks and drags are forwarded as
    // events to the fragment.
    class ChartDatasetsAdapter(
        private val dataExtractor: DataMetaProvider,
        private val chartDatasets: MutableList<ChartDataset>,
        events: DashboardListener)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChartDatasetEvents, AddRequestListener
    {
        // Held weakly, so the adapter does not keep the listener alive. If the listener is gone,
        // the forwarded events do nothing.
        private val eventsRef = WeakReference(events)

        override fun getItemCount(): Int
        {
            // Example: 3 datasets give 4 rows, and position 3 is the add row.
            return chartDatasets.size + 1 // datasets plus the add button
        }

        override fun getItemViewType(position: Int): Int
        {
            return if (position < chartDatasets.size)
            {
                VIEW_TYPE_ITEM
            }
            else
            {
                VIEW_TYPE_ADD
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        {

            return if (viewType == VIEW_TYPE_ITEM)
            {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.settings_chart_dataset_item, parent, false)
                ChartDatasetViewHolder(view, dataExtractor, this)
            }
            else
            {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layoutselector_add, parent, false)
                AddButtonViewHolder(view, this)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
        {
            // The add row has nothing to bind.
            if (holder.itemViewType == VIEW_TYPE_ITEM)
            {
                val vh = holder as ChartDatasetViewHolder
                vh.bind(chartDatasets[position])
            }
        }

        fun refresh()
        {
            // Rebinds every row. It is used after any change that is not a single move.
            notifyDataSetChanged()
        }

        // Swaps two positions, which matches a move only when they are neighbours. Moving to the
        // add row's position makes swap throw, and the list stays unchanged.
        fun moveItem(from: Int, to: Int)
        {
            try
            {
                Collections.swap(chartDatasets, from, to)
                notifyItemMoved(from, to)
            }
            catch (_: IndexOutOfBoundsException)
            {
                //Avoid crash.
            }
        }

        override fun onAddRequested()
        {
            eventsRef.get()?.onUpdate()
        }

        // Clicking a row body does nothing.
        override fun onItemClick(position: Int)
        {
        }

        override fun onEdit(position: Int)
        {
            // The position comes from adapterPosition and can be -1 for a detached holder;
            // getOrNull then yields null and the click is ignored.
            val edit = chartDatasets.getOrNull(position) ?: return
            eventsRef.get()?.onChartDataset(edit)
        }

        override fun onRemove(position: Int)
        {
            // The same guard for positions that are stale or -1.
            if (position !in chartDatasets.indices) return
            chartDatasets.removeAt(position)
            refresh()
        }

        override fun onDragStart(holder: ChartDatasetViewHolder)
        {
            eventsRef.get()?.onStateChanged(holder)
        }

        class AddButtonViewHolder(itemView: View, clickEvents: AddRequestListener) : RecyclerView.ViewHolder(itemView)
        {
            /**
             * Held weakly, like the adapter's own listener reference.
             */
            private val clickEventsRef = WeakReference(clickEvents)

            init
            {
                itemView.setOnClickListener(::handleAddClick)
            }

            private fun handleAddClick(v: View)
            {
                clickEventsRef.get()?.onAddRequested()
            }
        }

        class ChartDatasetViewHolder(itemView: View, private val dataExtractor: DataMetaProvider, clickEvents: ChartDatasetEvents) : RecyclerView.ViewHolder(itemView)
        {
            /**
             * The adapter receives these click events.
             */
            private val clickEventsRef = WeakReference(clickEvents)

            private val container: View = itemView

            private val descriptionText: TextView = itemView.requireViewById(R.id.description)
            private val valuesText: TextView = itemView.requireViewById(R.id.values)
            private val removeButton: ImageButton = itemView.requireViewById(R.id.btnRemove)
            private val editButton: ImageButton = itemView.requireViewById(R.id.btnEdit)
            private val colorView: View = itemView.requireViewById(R.id.color_view)
            private val dragHandle: ImageView = itemView.requireViewById(R.id.dragHandle)

            private var chartDataset: ChartDataset? = null


            init
            {
                itemView.setOnClickListener(::handleItemClick)
                editButton.setOnClickListener(::handleEditClick)
                removeButton.setOnClickListener(::handleRemoveClick)
                dragHandle.setImageDrawable(DrawableUtils.getDrawable(itemView.context, R.drawable.ic_drag_handle))
            }

            /**
             * adapterPosition is read at click time, so it reflects any moves since binding.
             */
            private fun handleEditClick(v: View)
            {
                clickEventsRef.get()?.onEdit(adapterPosition)
            }

            private fun handleRemoveClick(v: View)
            {
                clickEventsRef.get()?.onRemove(adapterPosition)
            }

            private fun handleItemClick(v: View)
            {
                clickEventsRef.get()?.onItemClick(adapterPosition)
            }

            private fun handleTouch(v: View, event: MotionEvent): Boolean
            {
                if(event.actionMasked == MotionEvent.ACTION_DOWN)
                {
                    clickEventsRef.get()?.onDragStart(this)
                }

                // Returning false leaves the touch unconsumed, so the rest of the touch handling
                // still runs.
                return false
            }

            private fun formatFloat(value: Float) = String.format(Locale.US, "%.2f", value)

            /**
             * A multi-value dataset gets its sub-value name appended to the description. An
             * out-of-range sub-index appends nothing, which leaves a trailing space.
             */
            fun bind(chartDataset: ChartDataset)
            {
                this.chartDataset = chartDataset

                val ctx = container.context

                var description = chartDataset.description
                val dataInfo = dataExtractor.getInformation(chartDataset.dataId, ctx)

                if(dataInfo != null && dataInfo.subCount > 1)
                {
                    val sb = StringBuilder()
                    sb.append(description)
                    sb.append(" ")

                    val subNames = dataInfo.subIndexNames

                    if(chartDataset.dataSubIndex < 0 || chartDataset.dataSubIndex >= subNames.size)
                    {
                        sb.append("")
                    }
                    else
                    {
                        sb.append(subNames[chartDataset.dataSubIndex])
                    }

                    description = sb.toString()
                }

                descriptionText.text = description
                // -1 marks a dataset without a stored unit. Its values are shown raw, with no
                // symbol.
                if(chartDataset.unitOfMinMaxSelection != -1)
                {
                    val targetCategory = UnitConverter.getCategory(chartDataset.unitOfMinMaxSelection)
                    // Values are shown in the unit currently preferred for the stored unit's
                    // category, so the display follows preference changes. The stored numbers are
                    // not changed.
                    val targetUnit = DefaultPrefsSettings.getUnitForIndex(ctx, targetCategory)
                    let {
                        var minVal = chartDataset.minValue
                        var maxVal = chartDataset.maxValue
                        var step = chartDataset.stepSize
                        if (targetUnit != chartDataset.unitOfMinMaxSelection) {
                            minVal = UnitConverter.convert(
                                chartDataset.unitOfMinMaxSelection,
                                targetUnit,
                                minVal
                            )
                            maxVal = UnitConverter.convert(
                                chartDataset.unitOfMinMaxSelection,
                                targetUnit,
                                maxVal
                            )
                            step = UnitConverter.convert(
                                chartDataset.unitOfMinMaxSelection,
                                targetUnit,
                                step
                            )
                        }

                        val unitName = UnitConverter.getSymbol(targetUnit)
                        valuesText.text = "Min: " + formatFloat(minVal) + unitName + ", Max: " + formatFloat(maxVal) + unitName + ", Step: " + formatFloat(step) + unitName
                    }
                }
                else
                {
                    valuesText.text = "Min: " + formatFloat(chartDataset.minValue) + ", Max: " + formatFloat(chartDataset.maxValue) + ", Step: " + formatFloat(chartDataset.stepSize)
                }
                // Throws IllegalArgumentException for a colour string that Color.parseColor cannot
                // read.
                colorView.setBackgroundColor(Color.parseColor(chartDataset.color))
                dragHandle.setOnTouchListener(::handleTouch)
            }
        }

        companion object
        {
            // Row types used by getItemViewType and onCreateViewHolder.
            const val VIEW_TYPE_ITEM = 0
            const val VIEW_TYPE_ADD = 1
        }
    }

    companion object
    {
        // The same keys serve both the arguments bundle and the saved state, so restoreArguments
        // can read either.
        const val ARG_CHARTDATASETS = "ARG_CHARTDATASETS"
        const val ARG_GAMEID = "ARG_GAMEID"

        // Assigning arguments goes through the setArguments override, which restores the list and
        // game id at once.
        fun newInstance(bundle: Bundle?): ChartSettingsFragment = ChartSettingsFragment().apply {
            this.arguments = bundle
        }
    }

    // Writes the keys that setupView restores first when the view is recreated.
    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_GAMEID, gameId)
        val json = ChartDataset.toJson(chartDatasets)
        outState.putString(ARG_CHARTDATASETS, json)
    }

    // Implemented by the adapter and called by the dataset row holders.
    interface ChartDatasetEvents
    {
        fun onDragStart(holder: ChartDatasetsAdapter.ChartDatasetViewHolder)
        fun onItemClick(position: Int)
        fun onEdit(position: Int)
        fun onRemove(position: Int)
    }

    // Implemented by the adapter and called by the add row.
    interface AddRequestListener
    {
        fun onAddRequested()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupView casts the root to ViewGroup, so the layout's root must be one.
        val v = inflater.inflate(R.layout.fragment_chart_settings, container, false)
        setupView(v as ViewGroup, savedInstanceState)
        return v
    }
}
