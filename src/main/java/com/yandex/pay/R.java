package com.yandex.pay;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int yandexpay_authsdk_scopes = 2130903044;

        private array() {
        }
    }

    public static final class attr {
        public static final int ypay_button_type = 2130970224;
        public static final int ypay_color_scheme = 2130970225;
        public static final int ypay_corner_radius = 2130970226;

        private attr() {
        }
    }

    public static final class id {
        public static final int by_theme = 2131361959;
        public static final int check_out_web_view_graph = 2131361986;
        public static final int checkout = 2131361989;
        public static final int checkout_web_view = 2131361990;
        public static final int dark = 2131362040;
        public static final int light = 2131362203;
        public static final int pay = 2131362398;
        public static final int pay_authorized_grpah = 2131362399;
        public static final int pay_graph = 2131362400;
        public static final int payment_graph = 2131362403;
        public static final int ypay_action_global_ypay_onebuttonpaymentconfirm3dsfragment = 2131362701;
        public static final int ypay_action_global_ypay_onebuttonpaymentresultfragment = 2131362702;
        public static final int ypay_action_global_ypay_paymentconfirm3dsfragment = 2131362703;
        public static final int ypay_action_global_ypay_paymentresultfragment = 2131362704;
        public static final int ypay_action_ypay_loginonboardingfragment_to_ypay_authfragment = 2131362707;
        public static final int ypay_authfragment = 2131362712;
        public static final int ypay_checkoutwebviewfragment = 2131362752;
        public static final int ypay_deeplink_authorized = 2131362767;
        public static final int ypay_deeplink_check_out_web_view_graph = 2131362772;
        public static final int ypay_deeplink_payment_graph = 2131362773;
        public static final int ypay_login_button = 2131362809;
        public static final int ypay_loginonboardingfragment = 2131362810;
        public static final int ypay_logo = 2131362811;
        public static final int ypay_main_title = 2131362814;
        public static final int ypay_merchant_name = 2131362815;
        public static final int ypay_onebuttonpaymentconfirm3dsfragment = 2131362821;
        public static final int ypay_onebuttonpaymentfragment = 2131362822;
        public static final int ypay_onebuttonpaymentresultfragment = 2131362823;
        public static final int ypay_pay_one_button_payment = 2131362828;
        public static final int ypay_pay_one_button_payment_graph_link = 2131362829;
        public static final int ypay_paymentconfirm3dsfragment = 2131362831;
        public static final int ypay_paymentfragment = 2131362832;
        public static final int ypay_paymentresultfragment = 2131362833;
        public static final int ypay_summary = 2131362856;

        private id() {
        }
    }

    public static final class layout {
        public static final int ypay_fragment_checkout_web_view = 2131558665;
        public static final int ypay_fragment_login_onboarding = 2131558670;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int ypay_check_out_web_view_graph = 2131820557;
        public static final int ypay_pay_authorized_grpah = 2131820560;
        public static final int ypay_pay_graph = 2131820561;
        public static final int ypay_pay_one_button_payment_graph = 2131820562;
        public static final int ypay_payment_graph = 2131820563;

        private navigation() {
        }
    }

    public static final class styleable {
        public static final int YPayButton_ypay_button_type = 0;
        public static final int YPayButton_ypay_color_scheme = 1;
        public static final int YPayButton_ypay_corner_radius = 2;
        public static final int[] YPayButton = {R.attr.ypay_button_type, R.attr.ypay_color_scheme, R.attr.ypay_corner_radius};

        private styleable() {
        }
    }
}
