package com.yandex.pay.base;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ypay_ic_nfc_popup_hint = 2131231484;

    private drawable() {
    }
  }

  public static final class id {
    public static final int add_card_graph = 2131361878;

    public static final int bar_content = 2131361924;

    public static final int billing_contacts_grpah = 2131361931;

    public static final int bottom_bar = 2131361939;

    public static final int card_binding_continuous_graph = 2131361970;

    public static final int card_binding_return = 2131361971;

    public static final int card_list_graph = 2131361972;

    public static final int cart_graph = 2131361974;

    public static final int cash_back_graph = 2131361975;

    public static final int change_authorized_user_graph = 2131361985;

    public static final int container = 2131362015;

    public static final int content_root = 2131362022;

    public static final int email = 2131362086;

    public static final int external_link_graph = 2131362114;

    public static final int horizontal_guideline = 2131362161;

    public static final int icon = 2131362163;

    public static final int layout_content = 2131362193;

    public static final int lockable_items = 2131362215;

    public static final int main_button = 2131362272;

    public static final int name = 2131362334;

    public static final int nfc_scanner_graph = 2131362351;

    public static final int ok_button = 2131362373;

    public static final int payment_snippet_view = 2131362404;

    public static final int phone = 2131362409;

    public static final int plus_text = 2131362420;

    public static final int price = 2131362425;

    public static final int progress_bar = 2131362432;

    public static final int root_view = 2131362460;

    public static final int scroll_area = 2131362480;

    public static final int surname = 2131362570;

    public static final int textFlow = 2131362593;

    public static final int title = 2131362611;

    public static final int top_handle = 2131362623;

    public static final int web_view = 2131362666;

    public static final int yandexpay_window_with_handle = 2131362684;

    public static final int ypay_accept_button = 2131362692;

    public static final int ypay_accessory_image = 2131362693;

    public static final int ypay_accessory_images_flow = 2131362694;

    public static final int ypay_accrued_points_title = 2131362695;

    public static final int ypay_action_global_ypay_addcardconfirm3dsfragment = 2131362696;

    public static final int ypay_action_global_ypay_backedfeedbackfragment = 2131362697;

    public static final int ypay_action_global_ypay_confirm3dsfragment2 = 2131362698;

    public static final int ypay_action_global_ypay_editcontactfragment = 2131362699;

    public static final int ypay_action_global_ypay_feedbackfragment = 2131362700;

    public static final int ypay_action_global_ypay_returnvariantconfirm3dsfragment = 2131362705;

    public static final int ypay_action_global_ypay_returnvariantfeedbackfragment = 2131362706;

    public static final int ypay_add_icon = 2131362708;

    public static final int ypay_add_label = 2131362709;

    public static final int ypay_addcardconfirm3dsfragment = 2131362710;

    public static final int ypay_addcardfragment = 2131362711;

    public static final int ypay_authfragment = 2131362712;

    public static final int ypay_avatar = 2131362713;

    public static final int ypay_avatar_handler = 2131362714;

    public static final int ypay_back_button = 2131362715;

    public static final int ypay_back_to_shop_button = 2131362716;

    public static final int ypay_backedfeedbackfragment = 2131362717;

    public static final int ypay_backend_feedback = 2131362718;

    public static final int ypay_backend_feedback_info_view = 2131362719;

    public static final int ypay_billingcontactlistfragment = 2131362720;

    public static final int ypay_bottom_bar = 2131362721;

    public static final int ypay_button = 2131362722;

    public static final int ypay_cancel_button = 2131362723;

    public static final int ypay_card_binding_layout = 2131362724;

    public static final int ypay_card_cvv_input = 2131362725;

    public static final int ypay_card_error = 2131362726;

    public static final int ypay_card_expiration_date_input = 2131362727;

    public static final int ypay_card_input_error_label = 2131362728;

    public static final int ypay_card_input_first_card_announcement = 2131362729;

    public static final int ypay_card_input_safety_announcement = 2131362730;

    public static final int ypay_card_input_state_text_view = 2131362731;

    public static final int ypay_card_input_view = 2131362732;

    public static final int ypay_card_item_accessory_image = 2131362733;

    public static final int ypay_card_item_image = 2131362734;

    public static final int ypay_card_item_radio = 2131362735;

    public static final int ypay_card_number = 2131362736;

    public static final int ypay_card_number_input = 2131362737;

    public static final int ypay_card_selection_subtitle = 2131362738;

    public static final int ypay_card_selection_title = 2131362739;

    public static final int ypay_card_title = 2131362740;

    public static final int ypay_cardinputfragment = 2131362741;

    public static final int ypay_cardinputreturnvariantfragment = 2131362742;

    public static final int ypay_cardlistfragment = 2131362743;

    public static final int ypay_cards_list = 2131362744;

    public static final int ypay_cart_back_button = 2131362745;

    public static final int ypay_cart_main_button = 2131362746;

    public static final int ypay_cart_recycler_data = 2131362747;

    public static final int ypay_cartfragment = 2131362748;

    public static final int ypay_cashback_loyalty_conditions_text = 2131362749;

    public static final int ypay_cashbackinfofragment = 2131362750;

    public static final int ypay_change_authorized_user_graph = 2131362751;

    public static final int ypay_close = 2131362753;

    public static final int ypay_confirm3dsfragment2 = 2131362754;

    public static final int ypay_contact_item_group = 2131362755;

    public static final int ypay_contact_item_radio = 2131362756;

    public static final int ypay_contact_list = 2131362757;

    public static final int ypay_contact_name = 2131362758;

    public static final int ypay_container_label = 2131362760;

    public static final int ypay_cvn_input_label = 2131362762;

    public static final int ypay_cvn_input_text = 2131362763;

    public static final int ypay_cvn_input_text_hint = 2131362764;

    public static final int ypay_deeplink_add_card_continuous_graph = 2131362765;

    public static final int ypay_deeplink_add_card_graph = 2131362766;

    public static final int ypay_deeplink_billing_contact_graph = 2131362768;

    public static final int ypay_deeplink_card_list_graph = 2131362769;

    public static final int ypay_deeplink_cash_back_graph = 2131362770;

    public static final int ypay_deeplink_cat_graph = 2131362771;

    public static final int ypay_dialog_title = 2131362774;

    public static final int ypay_disabled_layout = 2131362775;

    public static final int ypay_edit_handler = 2131362776;

    public static final int ypay_edit_text_background = 2131362777;

    public static final int ypay_editcontactfragment = 2131362778;

    public static final int ypay_email = 2131362779;

    public static final int ypay_enable_button = 2131362780;

    public static final int ypay_enabled_layout = 2131362781;

    public static final int ypay_enter_manually = 2131362782;

    public static final int ypay_error_indicator_image = 2131362783;

    public static final int ypay_error_text = 2131362784;

    public static final int ypay_expiration_date_input_label = 2131362785;

    public static final int ypay_expiration_date_input_text = 2131362786;

    public static final int ypay_expiration_date_input_text_hint = 2131362787;

    public static final int ypay_external_link_graph = 2131362788;

    public static final int ypay_externallinkfragment = 2131362789;

    public static final int ypay_feedbackfragment = 2131362790;

    public static final int ypay_first_subtitle = 2131362791;

    public static final int ypay_history_description_text = 2131362793;

    public static final int ypay_icon = 2131362794;

    public static final int ypay_imageView_cashbackLogo = 2131362795;

    public static final int ypay_imageview_cart = 2131362796;

    public static final int ypay_input_error = 2131362797;

    public static final int ypay_input_hint = 2131362798;

    public static final int ypay_input_text = 2131362799;

    public static final int ypay_item_divider = 2131362800;

    public static final int ypay_label = 2131362801;

    public static final int ypay_landscape_button = 2131362802;

    public static final int ypay_landscape_main_button = 2131362803;

    public static final int ypay_license_agreement_text = 2131362804;

    public static final int ypay_linearlayout = 2131362805;

    public static final int ypay_linearlayout2 = 2131362806;

    public static final int ypay_linearlayout4 = 2131362807;

    public static final int ypay_loader = 2131362808;

    public static final int ypay_logo = 2131362811;

    public static final int ypay_main_button = 2131362813;

    public static final int ypay_nfc_icon = 2131362816;

    public static final int ypay_nfc_popup_hint = 2131362817;

    public static final int ypay_nfc_scanner_graph = 2131362818;

    public static final int ypay_nfcscannerfragment = 2131362819;

    public static final int ypay_no_plus_points_placeholder_text = 2131362820;

    public static final int ypay_pan_input_label = 2131362824;

    public static final int ypay_pan_input_text = 2131362825;

    public static final int ypay_pan_input_text_hint = 2131362826;

    public static final int ypay_pan_input_text_masked = 2131362827;

    public static final int ypay_payment_popup_nfchint = 2131362830;

    public static final int ypay_phone = 2131362834;

    public static final int ypay_plus_points_progress = 2131362835;

    public static final int ypay_plus_text = 2131362836;

    public static final int ypay_progress_image = 2131362837;

    public static final int ypay_progress_subtitle = 2131362838;

    public static final int ypay_progress_success_mark = 2131362839;

    public static final int ypay_progress_title = 2131362840;

    public static final int ypay_protected_text = 2131362841;

    public static final int ypay_recycler = 2131362842;

    public static final int ypay_remove_icon = 2131362843;

    public static final int ypay_returnvariantconfirm3dsfragment = 2131362844;

    public static final int ypay_returnvariantfeedbackfragment = 2131362845;

    public static final int ypay_scan_image = 2131362846;

    public static final int ypay_second_subtitle = 2131362847;

    public static final int ypay_shadow_divider = 2131362848;

    public static final int ypay_shimmer = 2131362849;

    public static final int ypay_shimmer_icon = 2131362850;

    public static final int ypay_shimmer_label = 2131362851;

    public static final int ypay_shimmer_text = 2131362852;

    public static final int ypay_step = 2131362853;

    public static final int ypay_subtitle = 2131362854;

    public static final int ypay_sum = 2131362855;

    public static final int ypay_summary = 2131362856;

    public static final int ypay_text = 2131362857;

    public static final int ypay_textView_cashback = 2131362858;

    public static final int ypay_textView_cashback_sum = 2131362859;

    public static final int ypay_textView_sum = 2131362860;

    public static final int ypay_textView_total_amount = 2131362861;

    public static final int ypay_text_error_code = 2131362862;

    public static final int ypay_textview_merchant_info = 2131362863;

    public static final int ypay_title = 2131362864;

    public static final int ypay_title_label = 2131362865;

    public static final int ypay_total = 2131362866;

    public static final int ypay_try_again_button = 2131362867;

    public static final int ypay_webview = 2131362868;

    public static final int ypay_webview_stub = 2131362869;

    private id() {
    }
  }

  public static final class layout {
    public static final int ypay_activity = 2131558654;

    public static final int ypay_dialog_remove_contact = 2131558655;

    public static final int ypay_fragment_addcard = 2131558656;

    public static final int ypay_fragment_addcard_backend_feedback = 2131558657;

    public static final int ypay_fragment_addcard_landscape_keyboard = 2131558658;

    public static final int ypay_fragment_billing_contact_list = 2131558659;

    public static final int ypay_fragment_card_list = 2131558660;

    public static final int ypay_fragment_cart = 2131558661;

    public static final int ypay_fragment_cashback_info = 2131558662;

    public static final int ypay_fragment_cashback_info_content = 2131558663;

    public static final int ypay_fragment_checkout_auth = 2131558664;

    public static final int ypay_fragment_confirm_3ds = 2131558666;

    public static final int ypay_fragment_edit_billing_contact = 2131558667;

    public static final int ypay_fragment_edit_billing_contact_landscape_keyboard = 2131558668;

    public static final int ypay_fragment_external_link = 2131558669;

    public static final int ypay_fragment_nfc_scan = 2131558671;

    public static final int ypay_fragment_nfc_scan_disabled = 2131558672;

    public static final int ypay_fragment_nfc_scan_enable = 2131558673;

    public static final int ypay_fragment_one_button_payment = 2131558674;

    public static final int ypay_fragment_payment = 2131558675;

    public static final int ypay_fragment_payment_card_input = 2131558676;

    public static final int ypay_fragment_payment_result = 2131558677;

    public static final int ypay_item_backend_feedback_info = 2131558678;

    public static final int ypay_item_cart_cashback = 2131558679;

    public static final int ypay_item_cart_divider = 2131558680;

    public static final int ypay_item_cart_header = 2131558681;

    public static final int ypay_item_cart_item = 2131558682;

    public static final int ypay_item_cart_shimmer = 2131558683;

    public static final int ypay_item_cart_total_amount = 2131558684;

    public static final int ypay_item_contact_list_screen_add = 2131558685;

    public static final int ypay_item_contact_list_screen_add_loader = 2131558686;

    public static final int ypay_item_contact_list_screen_contact = 2131558687;

    public static final int ypay_item_contact_list_screen_header = 2131558688;

    public static final int ypay_item_contact_list_screen_loader = 2131558689;

    public static final int ypay_item_divider = 2131558690;

    public static final int ypay_item_merchant_title = 2131558691;

    public static final int ypay_item_payment_result_error_button_back = 2131558692;

    public static final int ypay_item_payment_result_error_code = 2131558693;

    public static final int ypay_item_payment_result_summary = 2131558694;

    public static final int ypay_item_payment_screen_billing_contact = 2131558695;

    public static final int ypay_item_payment_screen_cart = 2131558696;

    public static final int ypay_item_payment_screen_summary = 2131558697;

    public static final int ypay_item_payment_snippet = 2131558698;

    public static final int ypay_view_backend_feedback = 2131558700;

    public static final int ypay_view_bottom_bar = 2131558701;

    public static final int ypay_view_bottom_bar_with_agrement = 2131558702;

    public static final int ypay_view_card_input = 2131558703;

    public static final int ypay_view_card_input_collapsed_card_number = 2131558704;

    public static final int ypay_view_card_list_item_card = 2131558705;

    public static final int ypay_view_card_list_item_footer = 2131558706;

    public static final int ypay_view_card_list_item_header = 2131558707;

    public static final int ypay_view_card_number_input = 2131558708;

    public static final int ypay_view_contact_field_input_empty = 2131558709;

    public static final int ypay_view_contact_field_input_not_empty = 2131558710;

    public static final int ypay_view_contact_item = 2131558711;

    public static final int ypay_view_cvn_input = 2131558712;

    public static final int ypay_view_error_snackbar = 2131558713;

    public static final int ypay_view_expiration_date_input = 2131558714;

    public static final int ypay_view_main_button = 2131558715;

    public static final int ypay_view_main_button_with_price = 2131558716;

    public static final int ypay_view_pay_button = 2131558717;

    public static final int ypay_view_payment_snippet = 2131558718;

    public static final int ypay_view_plus_points = 2131558719;

    public static final int ypay_view_summary = 2131558720;

    public static final int ypay_view_webview = 2131558721;

    private layout() {
    }
  }

  public static final class navigation {
    public static final int ypay_add_card_graph = 2131820549;

    public static final int ypay_billing_contacts_grpah = 2131820550;

    public static final int ypay_card_binding_continuous_graph = 2131820551;

    public static final int ypay_card_binding_return_graph = 2131820552;

    public static final int ypay_card_list_graph = 2131820553;

    public static final int ypay_cart_graph = 2131820554;

    public static final int ypay_cashback_graph = 2131820555;

    public static final int ypay_change_authorized_user_graph = 2131820556;

    public static final int ypay_external_link_graph = 2131820558;

    public static final int ypay_nfc_scanner_graph = 2131820559;

    private navigation() {
    }
  }
}
