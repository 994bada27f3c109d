package com.dalbera.android.app29;

public final class R {
    public static final class array {
        public static final int emails_list = 0x7f050001;
        public static final int phones_list = 0x7f050000;
        public static final int web_links_list = 0x7f050002;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int callus_button = 0x7f020000;
        public static final int default_background = 0x7f020001;
        public static final int direction_button = 0x7f020002;
        public static final int dropdown_button = 0x7f020003;
        public static final int dropdown_button_checked = 0x7f020004;
        public static final int dropdown_button_unchecked = 0x7f020005;
        public static final int email_button = 0x7f020006;
        public static final int header_background = 0x7f020007;
        public static final int ic_tab_about = 0x7f020008;
        public static final int ic_tab_appointment = 0x7f020009;
        public static final int ic_tab_archive = 0x7f02000a;
        public static final int ic_tab_home = 0x7f02000b;
        public static final int ic_tab_info = 0x7f02000c;
        public static final int ic_tab_news = 0x7f02000d;
        public static final int ic_tab_notifications = 0x7f02000e;
        public static final int ic_tab_personal = 0x7f02000f;
        public static final int icon = 0x7f020010;
        public static final int icon_call = 0x7f020011;
        public static final int icon_call_checked = 0x7f020012;
        public static final int icon_call_touch = 0x7f020013;
        public static final int icon_direction = 0x7f020014;
        public static final int icon_direction_checked = 0x7f020015;
        public static final int icon_direction_touch = 0x7f020016;
        public static final int icon_email = 0x7f020017;
        public static final int icon_email_checked = 0x7f020018;
        public static final int icon_email_touch = 0x7f020019;
        public static final int icon_read = 0x7f02001a;
        public static final int icon_read_checked = 0x7f02001b;
        public static final int icon_read_touch = 0x7f02001c;
        public static final int icon_soc_facebook = 0x7f02001d;
        public static final int icon_soc_flickr = 0x7f02001e;
        public static final int icon_soc_home = 0x7f02001f;
        public static final int icon_soc_twitter = 0x7f020020;
        public static final int icon_soc_youtube = 0x7f020021;
        public static final int icon_web = 0x7f020022;
        public static final int icon_web_checked = 0x7f020023;
        public static final int icon_web_touch = 0x7f020024;
        public static final int info_list_background = 0x7f020025;
        public static final int infoadd = 0x7f020026;
        public static final int infogoto = 0x7f020027;
        public static final int infomail = 0x7f020028;
        public static final int infoplace = 0x7f020029;
        public static final int inforect = 0x7f02002a;
        public static final int infosendto = 0x7f02002b;
        public static final int infotel = 0x7f02002c;
        public static final int read_button = 0x7f02002d;
        public static final int splash2 = 0x7f02002e;
        public static final int splash_default = 0x7f02002f;
        public static final int tab_about_active = 0x7f020030;
        public static final int tab_about_inactive = 0x7f020031;
        public static final int tab_appointment_active = 0x7f020032;
        public static final int tab_appointment_inactive = 0x7f020033;
        public static final int tab_background = 0x7f020034;
        public static final int tab_background_image = 0x7f020035;
        public static final int tab_home_active = 0x7f020036;
        public static final int tab_home_inactive = 0x7f020037;
        public static final int tab_info_active = 0x7f020038;
        public static final int tab_info_inactive = 0x7f020039;
        public static final int tab_notification_center_active = 0x7f02003a;
        public static final int tab_notification_center_inactive = 0x7f02003b;
        public static final int tab_notification_left_active = 0x7f02003c;
        public static final int tab_notification_left_inactive = 0x7f02003d;
        public static final int tab_notification_right_active = 0x7f02003e;
        public static final int tab_notification_right_inactive = 0x7f02003f;
        public static final int tab_notifications_active = 0x7f020040;
        public static final int tab_notifications_inactive = 0x7f020041;
        public static final int tab_personal_inactive = 0x7f020042;
        public static final int web_button = 0x7f020043;
    }
    public static final class id {
        public static final int AboutContent = 0x7f070001;
        public static final int AboutTitle = 0x7f070000;
        public static final int CallUsButton = 0x7f070009;
        public static final int DirectionButton = 0x7f07000c;
        public static final int EmailButton = 0x7f07000a;
        public static final int EmailsList = 0x7f07000e;
        public static final int Header = 0x7f070015;
        public static final int HomeAbout = 0x7f070007;
        public static final int HomeTitle = 0x7f070005;
        public static final int Icon = 0x7f070012;
        public static final int InfoEmailAddContact = 0x7f070003;
        public static final int InfoEmailTellFriend = 0x7f070004;
        public static final int InfoEmailUs = 0x7f070002;
        public static final int InfoLayout = 0x7f070008;
        public static final int InfoPhoneAddContact = 0x7f07001a;
        public static final int InfoPhoneTellFriend = 0x7f07001b;
        public static final int InfoPhoneUs = 0x7f070019;
        public static final int Label = 0x7f070013;
        public static final int LocationButton = 0x7f070011;
        public static final int LocationView = 0x7f070010;
        public static final int Map = 0x7f070014;
        public static final int NotificationsArchive = 0x7f070018;
        public static final int NotificationsNews = 0x7f070017;
        public static final int NotificationsPersonal = 0x7f070016;
        public static final int PhonesList = 0x7f07000f;
        public static final int PoweredByView = 0x7f07001c;
        public static final int ToggleInfo = 0x7f070006;
        public static final int WebButton = 0x7f07000b;
        public static final int WebLinksList = 0x7f07000d;
    }
    public static final class integer {
        public static final int location_latitude = 0x7f060000;
        public static final int location_longitude = 0x7f060001;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int emails_list_item = 0x7f030001;
        public static final int home = 0x7f030002;
        public static final int info = 0x7f030003;
        public static final int links_list_item = 0x7f030004;
        public static final int main = 0x7f030005;
        public static final int map = 0x7f030006;
        public static final int notifications = 0x7f030007;
        public static final int phones_list_item = 0x7f030008;
        public static final int poweredby = 0x7f030009;
    }
    public static final class string {
        public static final int about_us = 0x7f040006;
        public static final int app_id = 0x7f040000;
        public static final int app_server = 0x7f040007;
        public static final int app_title = 0x7f040001;
        public static final int company_info = 0x7f040002;
        public static final int google_maps_api_key = 0x7f04000c;
        public static final int location_address = 0x7f040003;
        public static final int location_goto = 0x7f040005;
        public static final int location_subtitle = 0x7f040004;
        public static final int template_body_send_contact_email = 0x7f04000b;
        public static final int template_body_send_contact_phone = 0x7f040009;
        public static final int template_subject_send_contact_email = 0x7f04000a;
        public static final int template_subject_send_contact_phone = 0x7f040008;
    }
}
