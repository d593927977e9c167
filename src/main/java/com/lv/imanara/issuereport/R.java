package com.lv.imanara.issuereport;

public final class R {
    public static final class drawable {
        public static int ic_sentiment_dissatisfied_black_24dp = 2131231089;

        private drawable() {
        }
    }

    private R() {
    }

    public static final class string {
        public static int app_name = 2131951656;
        public static int notification_channel_id = 2131952115;
        public static int report_failed_to_take_screenshot = 2131952266;
        public static int report_notification_description = 2131952267;
        public static int report_notification_title = 2131952268;
        public static int report_wait_a_moment = 2131952269;

        private string() {
        }
    }

    public static final class array {
        public static int report_target_email_for_debug = 2130903042;

        private array() {
        }
    }
}
