/*
 * Turns layout resource IDs and root-view tag strings into binding objects for 23 dialog and
 * list-item layouts, and answers reverse lookups the data binding library asks of a mapper. A
 * layout resource ID is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local
 * number, which selects a switch case. That case checks the root view's tag and builds the
 * matching binding class. InnerLayoutIdLookup holds the opposite direction, from tag string to
 * layout resource ID, and InnerBrLookup names binding variable IDs. All three tables are static,
 * filled once when their class initializes, and only read afterwards.
 */
package com.eltatec.cn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltatec.cn.databinding.DialogCreateVideoLoadBindingImpl;
import com.eltatec.cn.databinding.DialogLoadingBindingImpl;
import com.eltatec.cn.databinding.DialogLoginBindingImpl;
import com.eltatec.cn.databinding.DialogPcBindingImpl;
import com.eltatec.cn.databinding.DialogRemainPayBindingImpl;
import com.eltatec.cn.databinding.DialogSelectFaceImgBindingImpl;
import com.eltatec.cn.databinding.DialogTipsBindingImpl;
import com.eltatec.cn.databinding.DialogVersionUpdateBindingImpl;
import com.eltatec.cn.databinding.DialogVideoEditLoadBindingImpl;
import com.eltatec.cn.databinding.DialogVipAgreementBindingImpl;
import com.eltatec.cn.databinding.DialogVipBindingImpl;
import com.eltatec.cn.databinding.ItemMakeBindingImpl;
import com.eltatec.cn.databinding.ItemMakeItemBindingImpl;
import com.eltatec.cn.databinding.ItemMyVideoBindingImpl;
import com.eltatec.cn.databinding.ItemProcessTypeBindingImpl;
import com.eltatec.cn.databinding.ItemRemainPayBindingImpl;
import com.eltatec.cn.databinding.ItemSortBindingImpl;
import com.eltatec.cn.databinding.ItemSortContentBindingImpl;
import com.eltatec.cn.databinding.ItemVideoEditMakeBindingImpl;
import com.eltatec.cn.databinding.ItemVideoEditMakeItemBindingImpl;
import com.eltatec.cn.databinding.ItemVipEquityBindingImpl;
import com.eltatec.cn.databinding.ItemVipPriceBindingImpl;
import com.eltatec.cn.databinding.ItemVipTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout is handled through three tables that must stay in step: the local constant below,
 * its entry in INTERNAL_LAYOUT_ID_LOOKUP with a case in getDataBinder, and its tag string in
 * InnerLayoutIdLookup. Adding or renaming a layout means touching all three; a gap in any one
 * makes that layout fail to bind.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 on purpose, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder reads any result above 0 as a hit. A constant of 0 would make that layout
   * look unknown, and two equal constants would send both layouts into the same case.
   */
  private static final int LAYOUT_DIALOGCREATEVIDEOLOAD = 1;

  private static final int LAYOUT_DIALOGLOADING = 2;

  private static final int LAYOUT_DIALOGLOGIN = 3;

  private static final int LAYOUT_DIALOGPC = 4;

  private static final int LAYOUT_DIALOGREMAINPAY = 5;

  private static final int LAYOUT_DIALOGSELECTFACEIMG = 6;

  private static final int LAYOUT_DIALOGTIPS = 7;

  private static final int LAYOUT_DIALOGVERSIONUPDATE = 8;

  private static final int LAYOUT_DIALOGVIDEOEDITLOAD = 9;

  private static final int LAYOUT_DIALOGVIP = 10;

  private static final int LAYOUT_DIALOGVIPAGREEMENT = 11;

  private static final int LAYOUT_ITEMMAKE = 12;

  private static final int LAYOUT_ITEMMAKEITEM = 13;

  private static final int LAYOUT_ITEMMYVIDEO = 14;

  private static final int LAYOUT_ITEMPROCESSTYPE = 15;

  private static final int LAYOUT_ITEMREMAINPAY = 16;

  private static final int LAYOUT_ITEMSORT = 17;

  private static final int LAYOUT_ITEMSORTCONTENT = 18;

  private static final int LAYOUT_ITEMVIDEOEDITMAKE = 19;

  private static final int LAYOUT_ITEMVIDEOEDITMAKEITEM = 20;

  private static final int LAYOUT_ITEMVIPEQUITY = 21;

  private static final int LAYOUT_ITEMVIPPRICE = 22;

  private static final int LAYOUT_ITEMVIPTAG = 23;

  /**
   * Keys are R.layout resource IDs and values are the local numbers above; the initial capacity of
   * 23 is one slot per layout. The field is public and mutable, so any put from elsewhere changes
   * which layouts getDataBinder will try to bind.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put pairs one layout resource with its constant. A layout left out here returns null
    // from both getDataBinder overloads, even if a case for it exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_create_video_load, LAYOUT_DIALOGCREATEVIDEOLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_pc, LAYOUT_DIALOGPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_remain_pay, LAYOUT_DIALOGREMAINPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_select_face_img, LAYOUT_DIALOGSELECTFACEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_video_edit_load, LAYOUT_DIALOGVIDEOEDITLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.dialog_vip_agreement, LAYOUT_DIALOGVIPAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_make, LAYOUT_ITEMMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_make_item, LAYOUT_ITEMMAKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_my_video, LAYOUT_ITEMMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_process_type, LAYOUT_ITEMPROCESSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_remain_pay, LAYOUT_ITEMREMAINPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_sort, LAYOUT_ITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_sort_content, LAYOUT_ITEMSORTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_video_edit_make, LAYOUT_ITEMVIDEOEDITMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_video_edit_make_item, LAYOUT_ITEMVIDEOEDITMAKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_vip_equity, LAYOUT_ITEMVIPEQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_vip_price, LAYOUT_ITEMVIPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltatec.cn.R.layout.item_vip_tag, LAYOUT_ITEMVIPTAG);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_tips gives 7 and leads to the LAYOUT_DIALOGTIPS case. A layout
    // ID that is not in the table gives 0, skips the whole block, and the method returns null at
    // the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 23, so views of other
      // layouts never need a tag. For a known layout, a missing tag is treated as an error and
      // throws, instead of falling back to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts exactly one tag string, "layout/<layout name>_0", compared with
      // String.equals. Any other tag, including one for a different layout in this table, throws
      // IllegalArgumentException with the received tag in the message. No case returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCREATEVIDEOLOAD: {
          if ("layout/dialog_create_video_load_0".equals(tag)) {
            // The view and component are passed straight to the binding's constructor; what it
            // does with them is up to that class.
            return new DialogCreateVideoLoadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_create_video_load is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPC: {
          if ("layout/dialog_pc_0".equals(tag)) {
            return new DialogPcBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_pc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMAINPAY: {
          if ("layout/dialog_remain_pay_0".equals(tag)) {
            return new DialogRemainPayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_remain_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTFACEIMG: {
          if ("layout/dialog_select_face_img_0".equals(tag)) {
            return new DialogSelectFaceImgBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_select_face_img is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if ("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERSIONUPDATE: {
          if ("layout/dialog_version_update_0".equals(tag)) {
            return new DialogVersionUpdateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_version_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOEDITLOAD: {
          if ("layout/dialog_video_edit_load_0".equals(tag)) {
            return new DialogVideoEditLoadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_video_edit_load is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPAGREEMENT: {
          if ("layout/dialog_vip_agreement_0".equals(tag)) {
            return new DialogVipAgreementBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAKE: {
          if ("layout/item_make_0".equals(tag)) {
            return new ItemMakeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_make is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAKEITEM: {
          if ("layout/item_make_item_0".equals(tag)) {
            return new ItemMakeItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_make_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYVIDEO: {
          if ("layout/item_my_video_0".equals(tag)) {
            return new ItemMyVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROCESSTYPE: {
          if ("layout/item_process_type_0".equals(tag)) {
            return new ItemProcessTypeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_process_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMAINPAY: {
          if ("layout/item_remain_pay_0".equals(tag)) {
            return new ItemRemainPayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_remain_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORT: {
          if ("layout/item_sort_0".equals(tag)) {
            return new ItemSortBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTCONTENT: {
          if ("layout/item_sort_content_0".equals(tag)) {
            return new ItemSortContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_sort_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOEDITMAKE: {
          if ("layout/item_video_edit_make_0".equals(tag)) {
            return new ItemVideoEditMakeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_video_edit_make is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOEDITMAKEITEM: {
          if ("layout/item_video_edit_make_item_0".equals(tag)) {
            return new ItemVideoEditMakeItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_video_edit_make_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPEQUITY: {
          if ("layout/item_vip_equity_0".equals(tag)) {
            return new ItemVipEquityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_vip_equity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPRICE: {
          if ("layout/item_vip_price_0".equals(tag)) {
            return new ItemVipPriceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPTAG: {
          if ("layout/item_vip_tag_0".equals(tag)) {
            return new ItemVipTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_vip_tag is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP, because every switch
    // case either returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on null or empty input keeps views[0] below from throwing a
    // NullPointerException or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys makes Java initialize that nested class, so its
    // map is filled only when this method is first called. The null check happens before unboxing,
    // so a missing key cannot throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below; adding more mappers only lets the list grow
    // past it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable IDs to names. Only ID 0, "_all", is registered, so no layout here
   * declares named binding variables that this mapper can report.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from tag string to layout resource ID, used only by getLayoutId. Each key must be
   * exactly the string that the matching switch case in getDataBinder compares against. Otherwise
   * getLayoutId and getDataBinder disagree about which tags belong to which layout.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Capacity 23 gives one slot per tag; a HashMap is used because the keys are strings, unlike
     * the int-keyed tables above.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each entry has the form "layout/" + layout name + "_0" and maps to that layout's R.layout
      // ID. For example, "layout/dialog_create_video_load_0" maps to
      // R.layout.dialog_create_video_load.
      sKeys.put("layout/dialog_create_video_load_0", com.eltatec.cn.R.layout.dialog_create_video_load);
      sKeys.put("layout/dialog_loading_0", com.eltatec.cn.R.layout.dialog_loading);
      sKeys.put("layout/dialog_login_0", com.eltatec.cn.R.layout.dialog_login);
      sKeys.put("layout/dialog_pc_0", com.eltatec.cn.R.layout.dialog_pc);
      sKeys.put("layout/dialog_remain_pay_0", com.eltatec.cn.R.layout.dialog_remain_pay);
      sKeys.put("layout/dialog_select_face_img_0", com.eltatec.cn.R.layout.dialog_select_face_img);
      sKeys.put("layout/dialog_tips_0", com.eltatec.cn.R.layout.dialog_tips);
      sKeys.put("layout/dialog_version_update_0", com.eltatec.cn.R.layout.dialog_version_update);
      sKeys.put("layout/dialog_video_edit_load_0", com.eltatec.cn.R.layout.dialog_video_edit_load);
      sKeys.put("layout/dialog_vip_0", com.eltatec.cn.R.layout.dialog_vip);
      sKeys.put("layout/dialog_vip_agreement_0", com.eltatec.cn.R.layout.dialog_vip_agreement);
      sKeys.put("layout/item_make_0", com.eltatec.cn.R.layout.item_make);
      sKeys.put("layout/item_make_item_0", com.eltatec.cn.R.layout.item_make_item);
      sKeys.put("layout/item_my_video_0", com.eltatec.cn.R.layout.item_my_video);
      sKeys.put("layout/item_process_type_0", com.eltatec.cn.R.layout.item_process_type);
      sKeys.put("layout/item_remain_pay_0", com.eltatec.cn.R.layout.item_remain_pay);
      sKeys.put("layout/item_sort_0", com.eltatec.cn.R.layout.item_sort);
      sKeys.put("layout/item_sort_content_0", com.eltatec.cn.R.layout.item_sort_content);
      sKeys.put("layout/item_video_edit_make_0", com.eltatec.cn.R.layout.item_video_edit_make);
      sKeys.put("layout/item_video_edit_make_item_0", com.eltatec.cn.R.layout.item_video_edit_make_item);
      sKeys.put("layout/item_vip_equity_0", com.eltatec.cn.R.layout.item_vip_equity);
      sKeys.put("layout/item_vip_price_0", com.eltatec.cn.R.layout.item_vip_price);
      sKeys.put("layout/item_vip_tag_0", com.eltatec.cn.R.layout.item_vip_tag);
    }
  }
}
