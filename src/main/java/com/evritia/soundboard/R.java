package com.evritia.soundboard;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int background=0x7f04001d;

    public static int button_disabled=0x7f040028;

    public static int button_enabled=0x7f040029;

    public static int on_button=0x7f0402f2;

    public static int splash_background=0x7f040301;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_arrow_back=0x7f07008a;

    public static int ic_arrow_forward=0x7f07008c;

    public static int ic_launcher_background=0x7f070096;

    public static int ic_launcher_foreground=0x7f070097;
  }

  public static final class id {
    private id() {}

    public static int backButton=0x7f080057;

    public static int navBar=0x7f08012e;

    public static int nextButton=0x7f080139;

    public static int soundButton=0x7f080197;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main=0x7f0b001c;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0d0000;

    public static int ic_launcher_round=0x7f0d0001;
  }

  public static final class raw {
    private raw() {}

    public static int laser=0x7f0f0000;

    public static int longcry=0x7f0f0001;

    public static int shortcry=0x7f0f0002;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f10001c;

    public static int back=0x7f10001e;

    public static int done=0x7f100030;

    public static int laser=0x7f100039;

    public static int long_cry=0x7f10003a;

    public static int next=0x7f10009f;

    public static int short_cry=0x7f1000a9;
  }

  public static final class style {
    private style() {}

    public static int Theme_Firestarter=0x7f11022e;

    public static int Theme_Firestarter_Starting=0x7f11022f;
  }
}
