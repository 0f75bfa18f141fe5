/*
 * Holds the settings of a scrollable selector and is made through its Builder. The builder's
 * values go partly to the WidgetConfig constructor, together with an option list assembled by
 * buildOptionList, and partly to this class's own fields, which the overridden getters hand back.
 * Hint and description text come from an optional TextProvider, and matches accepts only
 * collections that are instances of the filter class.
 */
package de.brilevel.simdashboard.model;

import app.input.GaugeSpec;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import android.content.Context;

import java.util.ArrayList;

public class WidgetSelectorItem extends WidgetConfig implements GaugeSpec
{
  private ArrayList options;


  private int maxItems;
  private int rowCount;
  private int columnCount;
  private Class filterClass;
  private TextProvider textProvider;
  /**
   * Starts with 2 columns, 40 rows and spacing 10. The spans stay 0, and selectors, filter class
   * and text provider stay null unless they are set.
   */
  public static class Builder
  {
    private int maxItems;
    private int columns;
    private int rows;
    private int columnSpan;
    private int rowSpan;
    private int spacing;
    private int titleRes;
    private int labelRes;
    private boolean singleSelect;
    private int order;

    private ArrayList options;
    private ArrayList selectors;
    private ArrayList extras;
    private TextProvider textProvider;
    private Class filterClass;


    public Builder(int maxItems)
    {
      this.maxItems=maxItems;
      columns=2;
      rows=40;
      spacing=10;
      titleRes = 2132148249;
      labelRes = 2131891545;
      order = 0;
      options=new ArrayList();
      extras=new ArrayList();
      singleSelect=false;
    }

    /**
     * Has the same effect as addOption: both append to the one option list in call order.
     */
    public Builder addOption2(int resid)
    {
      options.add(resid);
      return this;
    }
    public Builder setLabelRes(int resid)
    {
      labelRes = resid;
      return this;
    }
    /**
     * Replaces any earlier selector list with a new list holding only this id; the list overload
     * stores the caller's list itself.
     */
    public Builder setSelectors(int resid)
    {
      selectors=new ArrayList();
      selectors.add(resid);
      return this;
    }
    public Builder setSelectors(ArrayList selectors)
    {
      this.selectors=selectors;
      return this;
    }
    public Builder setFilterClass(Class filterClass)
    {
      this.filterClass=filterClass;
      return this;
    }

    public Builder setSingleSelect(boolean singleSelect)
    {
      this.singleSelect=singleSelect;
      return this;
    }
    public Builder setTextProvider(TextProvider textProvider)
    {
      this.textProvider=textProvider;
      return this;
    }
    public Builder addOption(int resid)
    {
      this.options.add(resid);
      return this;
    }
    public Builder addExtra(int resid)
    {
      this.extras.add(resid);
      return this;
    }
    public Builder setColumnSpan(int columnSpan)
    {
      this.columnSpan=columnSpan;
      return this;
    }
    public Builder setRowSpan(int rowSpan)
    {
      this.rowSpan=rowSpan;
      return this;
    }
    public Builder setSpacing(int spacing)
    {
      this.spacing = spacing;
      return this;
    }
    public Builder setTitleRes(int resid)
    {
      this.titleRes = resid;
      return this;
    }
    /**
     * The constructor is positional, so the argument order here decides which value ends up behind
     * which getter.
     */
    public WidgetSelectorItem build()
    {
      return new WidgetSelectorItem(
              this.maxItems,
              this.columns,
              this.rows,
              this.spacing,
              this.columnSpan,
              this.rowSpan,
              this.labelRes,
              this.filterClass,
              this.selectors,
              this.titleRes,
              this.options,
              this.extras,
              this.textProvider,
              this.singleSelect
              );
    }
  }

  /**
   * The order is options, then a fixed id unless single select is on, then titleRes, then extras,
   * and null lists are skipped. Example: options [a, b] with multi select and extras [e] give [a,
   * b, fixed id, titleRes, e]; with single select the fixed id is left out.
   */
  private static ArrayList buildOptionList(int titleRes, ArrayList options, ArrayList extras, boolean singleSelect)
  {
      ArrayList<Integer> res=new ArrayList<>();
      if(options!=null)
        res.addAll(options);
      if(!singleSelect)
      {
        res.add(2132148492);
      }
      res.add(titleRes);
      if(extras!=null)
        res.addAll(extras);

    return res;
  }

  /**
   * Fields do not follow parameter names: labelRes is kept in maxItems and returned by getSpacing,
   * columnSpan is returned by getIconRes for every index, rowSpan by getGravity, and selectors by
   * getAllowedIds.
   */
  public WidgetSelectorItem(int maxItems, int columns, int rows, int spacing, int columnSpan, int rowSpan, int labelRes, Class filterClass, ArrayList selectors, int titleRes,
                                   ArrayList options, ArrayList extras, TextProvider textProvider, boolean singleSelect)
  {
    // The super call receives the sizes and spacing unchanged, a constant 1 and false, and the
    // assembled option list.
    super(maxItems, columns, rows, spacing, 1, false, buildOptionList(titleRes, options, extras, singleSelect));

    columnCount = columnSpan;
    rowCount = rowSpan;

    this.maxItems = labelRes;
    this.options = selectors;
    this.filterClass = filterClass;
    this.textProvider = textProvider;
  }

  @Override
  public int getSpacing()
  {
    return maxItems;
  }

  @Override
  public boolean isScrollable()
  {
    return true;
  }

  @Override
  public String getHint(Context context, int index)
  {
    // getHint draws on the provider's getSummary and getDescription on its getTitle; without a
    // provider, both give an empty string.
    if(textProvider!=null)
      return textProvider.getSummary(context, index);
    return "";
  }

  @Override
  public String getDescription(Context context, int index)
  {
    if(textProvider!=null)
      return textProvider.getTitle(context, index);
    return "";
  }

  @Override
  public int getIconRes(int index)
  {
    // Returns the same value for every index.
    return columnCount;
  }

  @Override
  public float getValue(String source)
  {
    return BaseWidgetView.parseAspectRatio(source);
  }

  @Override
  public int getGravity()
  {
    return rowCount;
  }

  @Override
  public ArrayList getAllowedIds()
  {
    // A null selector list yields a fresh empty list on each call rather than null.
    return options != null ? options : new ArrayList();
  }

  @Override
  public boolean matches(ItemCollection itemCollection)
  {
    // False when either value is null; otherwise isInstance also accepts subclasses of the filter
    // class.
    return itemCollection!=null && filterClass!=null && filterClass.isInstance(itemCollection);
  }

  /**
   * Supplies the per-index text behind getHint and getDescription.
   */
  public static interface TextProvider
  {
    public String getSummary(Context context, int item);
    public String getTitle(Context context, int item);
  }

}
