/*
 * Builds the page tree for a connection wizard and reads answers back out of it. onNewRootPageList
 * lays the pages out in a fixed order: a start page, then a branch between the wifiConnection and
 * usbConnection pages, then a branch where selectServer is followed by testServer or where
 * manualIpServer stands alone, then confirmIp and confirmGameConfig. Every page after the start
 * page is marked required. Titles come from resolveString, and getPageString reads one value from
 * a page found by its key.
 */
package de.brilevel.simdashboard.model;

import app.util.DashboardUtils;
import app.wizard.ConstantPage;
import app.wizard.GameConfirmPage;
import app.wizard.IpConfirmPage;
import app.wizard.ServerIpPage;
import app.wizard.TestResultPage;

import android.content.Context;

import com.tech.freak.wizardpager.model.AbstractWizardModel;
import com.tech.freak.wizardpager.model.BranchPage;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.PageList;

import de.brilevel.simdashboard.App;

public class ConnectionWizardModel extends AbstractWizardModel
{
  public ConnectionWizardModel(Context context)
  {
    super(context);
  }
  /**
   * Turns an int id into text through DashboardUtils.getStringOrEmpty, and -1 skips the lookup and
   * gives an empty string. When the model's own mContext is null, the application context from App
   * is used instead.
   */
  private String resolveString(int err)
  {
    if(err!=-1)
    {
      Context c = mContext;
      if(c==null)
        c=App.getAppContext();

      return DashboardUtils.getStringOrEmpty(c, err);
    }

    return "";
  }
  @Override
  protected PageList onNewRootPageList()
  {
    return new PageList(
            new ConstantPage(this, "startPage", "", 2131231179, 2131892302, true, ""),
            new BranchPage(this, "wifiOrUsb", resolveString(2131892295))
            .addBranch(resolveString(2131892293), new WifiPage(this, "wifiConnection", resolveString(2131890210)).setRequired(true))
            .addBranch(resolveString(2131891706), new UsbPage(this, "usbConnection", resolveString(2131890210)).setRequired(true)).setRequired(true),
            new BranchPage(this, "autoOrManual", resolveString(2131886266))
            .addBranch(resolveString(2131886263), new ServerIpPage(this, "selectServer", resolveString(2131890530)).setRequired(true),
                    new TestResultPage(this, "testServer", resolveString(2131891593)).setRequired(true))
            .addBranch(resolveString(2131890056), new IpConfirmPage(this, "manualIpServer", resolveString(2131890056)).setRequired(true)).setRequired(true),
            new ConfirmPage(this, "confirmIp", resolveString(2131887270)).setRequired(true),
            new GameConfirmPage(this, "confirmGameConfig", resolveString(2131887135)).setRequired(true)
    );
  }

  public String getPageString(String key, String out, String def)
  {
    Page p = findByKey(key);
    // def is returned only when no page has this key; a page that exists but lacks the out entry
    // does not fall back to def.
    if(p==null)
      return def;

    return p.getData().getString(out);
  }

}
