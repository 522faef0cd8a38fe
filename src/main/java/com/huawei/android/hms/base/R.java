package com.huawei.android.hms.base;

public final class R {
  private R() {}
  
  public static final class color {
    private color() {}
    
    public static final int emui_color_gray_1 = 2131100209;
    
    public static final int emui_color_gray_10 = 2131100210;
    
    public static final int emui_color_gray_7 = 2131100211;
  }
  
  public static final class id {
    private id() {}
    
    public static final int enable_service_text = 2131362398;
  }
  
  public static final class layout {
    private layout() {}
    
    public static final int activity_endisable_service = 2131558451;
  }
  
  public static final class string {
    private string() {}
    
    public static final int hms_apk_not_installed_hints = 2131952002;
    
    public static final int hms_bindfaildlg_message = 2131952003;
    
    public static final int hms_bindfaildlg_title = 2131952004;
    
    public static final int hms_confirm = 2131952005;
    
    public static final int hms_is_spoof = 2131952006;
    
    public static final int hms_spoof_hints = 2131952007;
  }
  
  public static final class style {
    private style() {}
    
    public static final int Base_Translucent = 2132017440;
  }
}
