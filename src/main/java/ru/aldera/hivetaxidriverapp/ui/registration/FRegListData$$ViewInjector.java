/*
 * Binds the list view and filter field of an FRegListData from the given source; `reset` clears
 * both fields again.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FRegListData$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ru.aldera.hivetaxidriverapp.ui.registration.FRegListData fragment, Object source)
  {
    fragment.regListSearch = ((ListView)finder.findRequiredView(source, R.id.reg_list_search, "field 'regListSearch'"));
    fragment.regEditFilter = ((EditText)finder.findRequiredView(source, R.id.reg_edit_filter, "field 'regEditFilter'"));
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.registration.FRegListData fragment)
  {
    fragment.regListSearch = null;
    fragment.regEditFilter = null;
  }
}
