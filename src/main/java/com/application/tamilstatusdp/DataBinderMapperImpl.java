/*
 * Maps layout resource ids and view tag strings to the binding classes for eight layouts, through
 * the androidx DataBinderMapper contract. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 8. That code picks the binding class, and
 * the root view's tag must equal that class's expected tag. getLayoutId runs the reverse path,
 * from a tag string back to the resource id. The static tables are filled once when their classes
 * load and are only read afterwards.
 */
package com.application.tamilstatusdp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.application.tamilstatusdp.databinding.ActivityFullViewBindingImpl;
import com.application.tamilstatusdp.databinding.ActivityLoginFbBindingImpl;
import com.application.tamilstatusdp.databinding.DialogWhatsappPermissionBindingImpl;
import com.application.tamilstatusdp.databinding.FragmentHistoryBindingImpl;
import com.application.tamilstatusdp.databinding.FragmentHomeBindingImpl;
import com.application.tamilstatusdp.databinding.ItemUserListBindingImpl;
import com.application.tamilstatusdp.databinding.ItemsFileViewBindingImpl;
import com.application.tamilstatusdp.databinding.ItemsWhatsappViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled by this mapper.
   */
  private static final int LAYOUT_ACTIVITYFULLVIEW = 1;

  private static final int LAYOUT_ACTIVITYLOGINFB = 2;

  private static final int LAYOUT_DIALOGWHATSAPPPERMISSION = 3;

  private static final int LAYOUT_FRAGMENTHISTORY = 4;

  private static final int LAYOUT_FRAGMENTHOME = 5;

  private static final int LAYOUT_ITEMUSERLIST = 6;

  private static final int LAYOUT_ITEMSFILEVIEW = 7;

  private static final int LAYOUT_ITEMSWHATSAPPVIEW = 8;

  /**
   * Keyed by layout resource id, valued by local code; sized for the eight entries put in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_view, LAYOUT_ACTIVITYFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_fb, LAYOUT_ACTIVITYLOGINFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_whatsapp_permission, LAYOUT_DIALOGWHATSAPPPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_file_view, LAYOUT_ITEMSFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_whatsapp_view, LAYOUT_ITEMSWHATSAPPVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Reports the base adapters mapper as the single dependency; capacity 1 matches that one
    // entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0, mapped to "_all", is registered, so any other id yields null from
    // SparseArray.get.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unregistered layoutId gives 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the inflated layout variant, and binding a root without a tag is
      // refused with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, ending in _0. For example, R.layout.fragment_home gives
      // code 5, and a root tagged "layout/fragment_home_0" gets a FragmentHomeBindingImpl. Any
      // other tag throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFULLVIEW: {
          if ("layout/activity_full_view_0".equals(tag)) {
            return new ActivityFullViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINFB: {
          if ("layout/activity_login_fb_0".equals(tag)) {
            return new ActivityLoginFbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_fb is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWHATSAPPPERMISSION: {
          if ("layout/dialog_whatsapp_permission_0".equals(tag)) {
            return new DialogWhatsappPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_whatsapp_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIST: {
          if ("layout/item_user_list_0".equals(tag)) {
            return new ItemUserListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFILEVIEW: {
          if ("layout/items_file_view_0".equals(tag)) {
            return new ItemsFileViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWHATSAPPVIEW: {
          if ("layout/items_whatsapp_view_0".equals(tag)) {
            return new ItemsWhatsappViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for items_whatsapp_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0, the value meaning no matching layout.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/items_file_view_0" returns R.layout.items_file_view; this table holds
    // the same tags that getDataBinder expects.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Variant for layouts bound from several root views; a null or empty array returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a registered layoutId with a tagged first view still returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holds names for binding variable ids, read by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each expected root tag to its layout resource id; as a nested class, its table is filled
   * on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_full_view_0", R.layout.activity_full_view);
      sKeys.put("layout/activity_login_fb_0", R.layout.activity_login_fb);
      sKeys.put("layout/dialog_whatsapp_permission_0", R.layout.dialog_whatsapp_permission);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/item_user_list_0", R.layout.item_user_list);
      sKeys.put("layout/items_file_view_0", R.layout.items_file_view);
      sKeys.put("layout/items_whatsapp_view_0", R.layout.items_whatsapp_view);
    }
  }
}
