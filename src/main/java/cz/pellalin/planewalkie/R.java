package cz.pellalin.planewalkie;

public final class R {
  private R() {}
  public static final class color {
    private color() {}

    public static final int black=2131034145;
    public static final int dark_grey=2131034160;
    public static final int green_700=2131034207;
    public static final int purple_200=2131034871;
    public static final int purple_500=2131034872;
    public static final int purple_700=2131034873;
    public static final int red_700=2131034874;
    public static final int teal_200=2131034887;
    public static final int teal_700=2131034888;
    public static final int white=2131034891;
  }
  public static final class dimen {
    private dimen() {}

    public static final int fab_margin=2131099792;
    public static final int layout_padding_8dp=2131099806;
  }
  public static final class id {
    private id() {}

    public static final int AppTitleTextView=2131230721;
    public static final int ChangeDeviceButton=2131230725;
    public static final int ConnectDisconnectButton=2131230726;
    public static final int DemoButton=2131230727;
    public static final int FlightPlanButton=2131230729;
    public static final int FlightPlanDetailFragment=2131230730;
    public static final int FlightPlanList=2131230731;
    public static final int FlightPlanListFragment=2131230732;
    public static final int FrequencyButton=2131230733;
    public static final int FrequencyFragment=2131230734;
    public static final int FrequencyList=2131230735;
    public static final int HomeFragment=2131230736;
    public static final int PlaceList=2131230739;
    public static final int PrimaryFrequencyButton=2131230740;
    public static final int ProgressOverlay=2131230741;
    public static final int SecondaryFrequencyButton=2131230747;
    public static final int StatusTextView=2131230748;
    public static final int SwitchFrequencyButton=2131230749;
    public static final int VersionTextView=2131230752;
    public static final int Waiter=2131230753;
    public static final int actionSearch=2131230790;
    public static final int action_FirstFragment_to_FlightPlanFragment=2131230792;
    public static final int action_FirstFragment_to_SecondFragment=2131230793;
    public static final int action_FlightPlanListFragment_to_FlightPlanDetailFragment=2131230794;
    public static final int action_SecondFragment_to_FirstFragment=2131230795;
    public static final int action_add_flight_plan=2131230796;
    public static final int action_add_place=2131230797;
    public static final int action_search=2131230814;
    public static final int add_place=2131230819;
    public static final int clear_places=2131230865;
    public static final int description=2131230895;
    public static final int export_place_csv_file=2131230934;
    public static final int flight_plan_description=2131230946;
    public static final int flight_plan_name=2131230947;
    public static final int frequency=2131230952;
    public static final int load_place_csv_file=2131230996;
    public static final int menu_about=2131231025;
    public static final int menu_disconnect=2131231026;
    public static final int menu_go_to_bluetooth_setup=2131231027;
    public static final int name=2131231062;
    public static final int nav_graph=2131231064;
    public static final int nav_host_fragment_content_main=2131231066;
    public static final int place_description=2131231117;
    public static final int place_frequency=2131231118;
    public static final int place_name=2131231119;
    public static final int toolbar=2131231235;
  }
  public static final class layout {
    private layout() {}

    public static final int about_dialog=2131427356;
    public static final int activity_bluetooth_setup=2131427357;
    public static final int activity_main=2131427358;
    public static final int adapter_place=2131427359;
    public static final int choice_dialog=2131427360;
    public static final int content_main=2131427361;
    public static final int edit_place_dialog=2131427378;
    public static final int flight_plan_dialog=2131427379;
    public static final int fragment_flight_plan_detail=2131427380;
    public static final int fragment_flight_plan_list=2131427381;
    public static final int frequency_fragment=2131427382;
    public static final int home_fragment=2131427383;
    public static final int primary_secondary_frequency_dialog=2131427443;
    public static final int select_place_dialog_item=2131427447;
    public static final int waiter=2131427449;
  }
  public static final class menu {
    private menu() {}

    public static final int menu_bluetooth=2131558400;
    public static final int menu_flight_plan_detail=2131558401;
    public static final int menu_flight_plan_list=2131558402;
    public static final int menu_main=2131558403;
    public static final int menu_search=2131558404;
  }
  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher=2131623936;
  }
  public static final class navigation {
    private navigation() {}

    public static final int nav_graph=2131689472;
  }
  public static final class raw {
    private raw() {}

    public static final int default_places=2131820544;
  }
  public static final class string {
    private string() {}

    public static final int ABOUT=2131886080;
    public static final int CANCEL=2131886081;
    public static final int CREATE_NEW_FLIGHT_PLAN=2131886082;
    public static final int CREATE_NEW_PLACE=2131886083;
    public static final int DELETE=2131886084;
    public static final int DELETE_PLACE=2131886085;
    public static final int DELETE_PLACE_CONFIRM=2131886086;
    public static final int EDIT_FLIGHT_PLAN=2131886087;
    public static final int EDIT_PLACE=2131886088;
    public static final int FLIGHT_PLAN_NAME_REQUIRED=2131886089;
    public static final int INVALID_FREQUENCY=2131886090;
    public static final int PICK_FREQUENCY_TYPE=2131886091;
    public static final int PICK_PLACE=2131886092;
    public static final int PLACE_NAME_REQUIRED=2131886093;
    public static final int PRIMARY_FREQUENCY=2131886094;
    public static final int SAVE=2131886095;
    public static final int SECONDARY_FREQUENCY=2131886096;
    public static final int SWITCHED_TO_DEMO=2131886097;
    public static final int SWITCHED_TO_PROD=2131886098;
    public static final int SWITCH_TO_DEMO=2131886099;
    public static final int SWITCH_TO_PROD=2131886100;
    public static final int VERSION=2131886101;
    public static final int action_change_device=2131886129;
    public static final int activity_bluetooth_setup=2131886130;
    public static final int add_flight_plan=2131886131;
    public static final int add_place=2131886132;
    public static final int add_place_to_flight_plan=2131886133;
    public static final int app_name=2131886135;
    public static final int bluetooth_connect_failed=2131886137;
    public static final int bluetooth_disconnected=2131886138;
    public static final int bluetooth_permission_required=2131886139;
    public static final int bluetooth_required=2131886140;
    public static final int change_device=2131886154;
    public static final int clear_places=2131886158;
    public static final int connect=2131886160;
    public static final int disconnect=2131886162;
    public static final int export_place_csv_file=2131886165;
    public static final int flight_plan=2131886169;
    public static final int flight_plan_detail_fragment_label=2131886170;
    public static final int flight_plan_list_fragment_label=2131886171;
    public static final int flight_plan_name=2131886172;
    public static final int frequency_fragment_label=2131886173;
    public static final int go_to_bluetooth_setup=2131886174;
    public static final int home_fragment_label=2131886176;
    public static final int input_must_be_a_csv=2131886178;
    public static final int load_place_csv_file=2131886180;
    public static final int next=2131886283;
    public static final int place_description=2131886289;
    public static final int place_frequency=2131886290;
    public static final int place_name=2131886291;
    public static final int planewalkie=2131886292;
    public static final int please_wait=2131886293;
    public static final int previous=2131886294;
    public static final int search=2131886295;
    public static final int select_flight_plan=2131886300;
    public static final int select_frequency=2131886301;
    public static final int set_frequency_succesful=2131886302;
    public static final int status_no_device_selected=2131886306;
    public static final int status_placeholder=2131886307;
    public static final int switch_primary_secondary_frequency=2131886308;
  }
  public static final class style {
    private style() {}

    public static final int Theme_PlaneWalkie=2131952241;
    public static final int Theme_PlaneWalkie_AppBarOverlay=2131952242;
    public static final int Theme_PlaneWalkie_NoActionBar=2131952243;
    public static final int Theme_PlaneWalkie_PopupOverlay=2131952244;
  }
  public static final class xml {
    private xml() {}

    public static final int backup_rules=2132082688;
    public static final int data_extraction_rules=2132082689;
  }
}
