/*
 * Maps Android layout resource ids and view tags to this app's data-binding classes, as a
 * DataBinderMapper that the data binding library calls. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns each R.layout value into a small private number.
 * getDataBinder switches on that number, checks that the root view's tag is exactly
 * "layout/<name>_0", and constructs the matching *BindingImpl. getLayoutId works the other way,
 * from that same tag string back to the R.layout id, through the lazily loaded InnerLayoutIdLookup
 * table, and convertBrIdToString resolves binding ids through InnerBrLookup. For a layout to work
 * in both directions it must appear consistently in four places: its constant, its static put, a
 * switch case and an sKeys entry.
 */
package com.briberio.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.databinding.ActivityAddFriendsBindingImpl;
import com.briberio.im.databinding.ActivityAddGroupConfirmBindingImpl;
import com.briberio.im.databinding.ActivityAreaChoiceBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationBankBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationCancelIdcardBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationCancelPasswordBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationCancelPhoneBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationCancelStateBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationCancelWayBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationInfoBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationNoticeBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationPhoneBindingImpl;
import com.briberio.im.databinding.ActivityAuthenticationStatusBindingImpl;
import com.briberio.im.databinding.ActivityBankCardInfoBindingImpl;
import com.briberio.im.databinding.ActivityBankListBindingImpl;
import com.briberio.im.databinding.ActivityBankNameBindingImpl;
import com.briberio.im.databinding.ActivityBankPhoneBindingImpl;
import com.briberio.im.databinding.ActivityBankPsdBindingImpl;
import com.briberio.im.databinding.ActivityBaseBindingImpl;
import com.briberio.im.databinding.ActivityBindThirdAccountBindingImpl;
import com.briberio.im.databinding.ActivityBlackBindingImpl;
import com.briberio.im.databinding.ActivityChangeAccountBindingImpl;
import com.briberio.im.databinding.ActivityChangeStrBindingImpl;
import com.briberio.im.databinding.ActivityChatMoreBindingImpl;
import com.briberio.im.databinding.ActivityChatVideoBindingImpl;
import com.briberio.im.databinding.ActivityChatVoiceBindingImpl;
import com.briberio.im.databinding.ActivityChoiceFriendsBindingImpl;
import com.briberio.im.databinding.ActivityCircleRangeBindingImpl;
import com.briberio.im.databinding.ActivityCircleReleaseBindingImpl;
import com.briberio.im.databinding.ActivityComplainBindingImpl;
import com.briberio.im.databinding.ActivityComplainNoticeBindingImpl;
import com.briberio.im.databinding.ActivityComplainOkBindingImpl;
import com.briberio.im.databinding.ActivityDeleteAccountBindingImpl;
import com.briberio.im.databinding.ActivityDeleteAgreementBindingImpl;
import com.briberio.im.databinding.ActivityDeleteResultBindingImpl;
import com.briberio.im.databinding.ActivityEwmZzBindingImpl;
import com.briberio.im.databinding.ActivityFaceManagerBindingImpl;
import com.briberio.im.databinding.ActivityFindHotBindingImpl;
import com.briberio.im.databinding.ActivityForbiddenTimeBindingImpl;
import com.briberio.im.databinding.ActivityForgetPsdBindingImpl;
import com.briberio.im.databinding.ActivityFriendMoreBindingImpl;
import com.briberio.im.databinding.ActivityFriendsNewDetailBindingImpl;
import com.briberio.im.databinding.ActivityFriendsSearchBindingImpl;
import com.briberio.im.databinding.ActivityFrozenAccountBindingImpl;
import com.briberio.im.databinding.ActivityFrozenBindingImpl;
import com.briberio.im.databinding.ActivityFrozenStateBindingImpl;
import com.briberio.im.databinding.ActivityFrozenWayBindingImpl;
import com.briberio.im.databinding.ActivityGiftDetailBindingImpl;
import com.briberio.im.databinding.ActivityGiftGroupBindingImpl;
import com.briberio.im.databinding.ActivityGiftRecordBindingImpl;
import com.briberio.im.databinding.ActivityGiftSingleBindingImpl;
import com.briberio.im.databinding.ActivityGroupAddNoticeBindingImpl;
import com.briberio.im.databinding.ActivityGroupInfoBindingImpl;
import com.briberio.im.databinding.ActivityGroupManagerBindingImpl;
import com.briberio.im.databinding.ActivityGroupMemberBindingImpl;
import com.briberio.im.databinding.ActivityGroupNewsBindingImpl;
import com.briberio.im.databinding.ActivityGroupNewsDetailBindingImpl;
import com.briberio.im.databinding.ActivityGroupNewsListBindingImpl;
import com.briberio.im.databinding.ActivityGroupRankSetBindingImpl;
import com.briberio.im.databinding.ActivityImagePreviewBindingImpl;
import com.briberio.im.databinding.ActivityLevelBindingImpl;
import com.briberio.im.databinding.ActivityLocationMapBindingImpl;
import com.briberio.im.databinding.ActivityLocationSendBindingImpl;
import com.briberio.im.databinding.ActivityLoginBindingImpl;
import com.briberio.im.databinding.ActivityLoginPcBindingImpl;
import com.briberio.im.databinding.ActivityLoginRecordBindingImpl;
import com.briberio.im.databinding.ActivityManagerForbiddenWordsBindingImpl;
import com.briberio.im.databinding.ActivityManagerGroupMemberBindingImpl;
import com.briberio.im.databinding.ActivityManagerListBindingImpl;
import com.briberio.im.databinding.ActivityMineDataBindingImpl;
import com.briberio.im.databinding.ActivityMineTagBindingImpl;
import com.briberio.im.databinding.ActivityMoneyEwmBindingImpl;
import com.briberio.im.databinding.ActivityNicknameBindingImpl;
import com.briberio.im.databinding.ActivityOrderComplainBindingImpl;
import com.briberio.im.databinding.ActivityOrderComplainResultBindingImpl;
import com.briberio.im.databinding.ActivityOrderDetailBindingImpl;
import com.briberio.im.databinding.ActivityOrderQuestionBindingImpl;
import com.briberio.im.databinding.ActivityPayOkBindingImpl;
import com.briberio.im.databinding.ActivityPayPwdBindingImpl;
import com.briberio.im.databinding.ActivityPhotoBindingImpl;
import com.briberio.im.databinding.ActivityRecycleBindingImpl;
import com.briberio.im.databinding.ActivityRecycleNospaceBindingImpl;
import com.briberio.im.databinding.ActivityRecycleWhiteBindingImpl;
import com.briberio.im.databinding.ActivityRegisterBindingImpl;
import com.briberio.im.databinding.ActivitySearchChatBindingImpl;
import com.briberio.im.databinding.ActivitySearchImageBindingImpl;
import com.briberio.im.databinding.ActivitySetBindingImpl;
import com.briberio.im.databinding.ActivitySetCircleBindingImpl;
import com.briberio.im.databinding.ActivitySetNewPsdBindingImpl;
import com.briberio.im.databinding.ActivitySetProblemBindingImpl;
import com.briberio.im.databinding.ActivitySetUserBindingImpl;
import com.briberio.im.databinding.ActivityShowImageBindingImpl;
import com.briberio.im.databinding.ActivityThirdPasBindingImpl;
import com.briberio.im.databinding.ActivityThirdPhoneBindingImpl;
import com.briberio.im.databinding.ActivityTransferIdBindingImpl;
import com.briberio.im.databinding.ActivityTransferWayBindingImpl;
import com.briberio.im.databinding.ActivityTransmitMessageBindingImpl;
import com.briberio.im.databinding.ActivityUnfrozenBindingImpl;
import com.briberio.im.databinding.ActivityUserPasBindingImpl;
import com.briberio.im.databinding.ActivityUserPhoneBindingImpl;
import com.briberio.im.databinding.ActivityWalletBindingImpl;
import com.briberio.im.databinding.ActivityWalletDetailBindingImpl;
import com.briberio.im.databinding.ActivityWalletForgetBindingImpl;
import com.briberio.im.databinding.ActivityWalletForgetDataBindingImpl;
import com.briberio.im.databinding.ActivityWalletInBindingImpl;
import com.briberio.im.databinding.ActivityWalletInNewBindingImpl;
import com.briberio.im.databinding.ActivityWalletLeftBindingImpl;
import com.briberio.im.databinding.ActivityWalletNewCardBindingImpl;
import com.briberio.im.databinding.ActivityWalletOutBindingImpl;
import com.briberio.im.databinding.ActivityWalletPhoneCodeBindingImpl;
import com.briberio.im.databinding.ActivityWalletUpdateBindingImpl;
import com.briberio.im.databinding.ActivityWebUrlBindingImpl;
import com.briberio.im.databinding.ActivityWebviewBindingImpl;
import com.briberio.im.databinding.ActivityWithdrawRecordBindingImpl;
import com.briberio.im.databinding.ActivityZhuanzhangBindingImpl;
import com.briberio.im.databinding.ActivityZhuanzhuangDetailBindingImpl;
import com.briberio.im.databinding.ChatAuthenticationMessageBindingImpl;
import com.briberio.im.databinding.ChatComplainMessageBindingImpl;
import com.briberio.im.databinding.ChatGiftOpenBindingImpl;
import com.briberio.im.databinding.ChatLocationMessageBindingImpl;
import com.briberio.im.databinding.ChatWalletMessageBindingImpl;
import com.briberio.im.databinding.ChoosePayBankBindingImpl;
import com.briberio.im.databinding.ChoosePayWayBindingImpl;
import com.briberio.im.databinding.DialogBlackSelectorBindingImpl;
import com.briberio.im.databinding.DialogCallBindingImpl;
import com.briberio.im.databinding.DialogClearChatBindingImpl;
import com.briberio.im.databinding.DialogDeleteFriendBindingImpl;
import com.briberio.im.databinding.DialogGiftPayBindingImpl;
import com.briberio.im.databinding.DialogGroupNewsBindingImpl;
import com.briberio.im.databinding.DialogMainNewsAddBindingImpl;
import com.briberio.im.databinding.DialogMemberTitleBindingImpl;
import com.briberio.im.databinding.DialogPayPwdBindingImpl;
import com.briberio.im.databinding.DialogPickMediaBindingImpl;
import com.briberio.im.databinding.DialogPickPhotoBindingImpl;
import com.briberio.im.databinding.DialogProtocolBindingImpl;
import com.briberio.im.databinding.DialogSetPayPwdBindingImpl;
import com.briberio.im.databinding.DialogStrBindingImpl;
import com.briberio.im.databinding.DialogTipsBindingImpl;
import com.briberio.im.databinding.DialogUpdateVersionBindingImpl;
import com.briberio.im.databinding.DialogWebBindingImpl;
import com.briberio.im.databinding.DialogZhuanzhangTipsBindingImpl;
import com.briberio.im.databinding.DiaolgLogoutBindingImpl;
import com.briberio.im.databinding.FragmentBaseBindingImpl;
import com.briberio.im.databinding.FragmentGiftRecordBindingImpl;
import com.briberio.im.databinding.FragmentMainFindBindingImpl;
import com.briberio.im.databinding.FragmentRecordListBindingImpl;
import com.briberio.im.databinding.GiftFriendList2BindingImpl;
import com.briberio.im.databinding.GiftFriendListBindingImpl;
import com.briberio.im.databinding.IncludeTitleBindingImpl;
import com.briberio.im.databinding.ItemAreaChoiceBindingImpl;
import com.briberio.im.databinding.ItemChatFaceBindingImpl;
import com.briberio.im.databinding.ItemChatSearchBindingImpl;
import com.briberio.im.databinding.ItemChatWalletMessageBindingImpl;
import com.briberio.im.databinding.ItemChildDayBindingImpl;
import com.briberio.im.databinding.ItemCircleLikeBindingImpl;
import com.briberio.im.databinding.ItemCircleNewsBindingImpl;
import com.briberio.im.databinding.ItemCircleReplyBindingImpl;
import com.briberio.im.databinding.ItemEmoticonChatBindingImpl;
import com.briberio.im.databinding.ItemFaceImageBindingImpl;
import com.briberio.im.databinding.ItemFindCircleBindingImpl;
import com.briberio.im.databinding.ItemFindHomeBindingImpl;
import com.briberio.im.databinding.ItemFriendsBindingImpl;
import com.briberio.im.databinding.ItemFriendsChoiceBindingImpl;
import com.briberio.im.databinding.ItemFriendsGroupBindingImpl;
import com.briberio.im.databinding.ItemFriendsNewBindingImpl;
import com.briberio.im.databinding.ItemGiftBindingImpl;
import com.briberio.im.databinding.ItemGiftPicBindingImpl;
import com.briberio.im.databinding.ItemGiftReceiverBindingImpl;
import com.briberio.im.databinding.ItemGridFaceBindingImpl;
import com.briberio.im.databinding.ItemGroupAdministratorsBindingImpl;
import com.briberio.im.databinding.ItemGroupMemberBindingImpl;
import com.briberio.im.databinding.ItemGroupMemberNew2BindingImpl;
import com.briberio.im.databinding.ItemGroupMemberNewBindingImpl;
import com.briberio.im.databinding.ItemGroupMonthBindingImpl;
import com.briberio.im.databinding.ItemGroupNewsBindingImpl;
import com.briberio.im.databinding.ItemHotBindingImpl;
import com.briberio.im.databinding.ItemImageMsgBindingImpl;
import com.briberio.im.databinding.ItemLocationBindingImpl;
import com.briberio.im.databinding.ItemLoginRecordBindingImpl;
import com.briberio.im.databinding.ItemMainNewsBindingImpl;
import com.briberio.im.databinding.ItemManagerFooterBindingImpl;
import com.briberio.im.databinding.ItemManagerHeaderBindingImpl;
import com.briberio.im.databinding.ItemMineCollectBindingImpl;
import com.briberio.im.databinding.ItemOrderDetailBindingImpl;
import com.briberio.im.databinding.ItemPhoneFriendsBindingImpl;
import com.briberio.im.databinding.ItemPopChatBindingImpl;
import com.briberio.im.databinding.ItemRankMemberBindingImpl;
import com.briberio.im.databinding.ItemReleaseImageBindingImpl;
import com.briberio.im.databinding.ItemResultReasonBindingImpl;
import com.briberio.im.databinding.ItemSearchImageBindingImpl;
import com.briberio.im.databinding.ItemSelectMemberBindingImpl;
import com.briberio.im.databinding.ItemStrBindingImpl;
import com.briberio.im.databinding.ItemSystemNewsBindingImpl;
import com.briberio.im.databinding.ItemTextMsgBindingImpl;
import com.briberio.im.databinding.ItemVideoMsgBindingImpl;
import com.briberio.im.databinding.ItemWalletActionBindingImpl;
import com.briberio.im.databinding.ItemWalletCardBindingImpl;
import com.briberio.im.databinding.ItemWalletDetailBindingImpl;
import com.briberio.im.databinding.ItemWalletDetailGroupBindingImpl;
import com.briberio.im.databinding.LayoutDeleteListBindingImpl;
import com.briberio.im.databinding.LayoutEmptyBindingImpl;
import com.briberio.im.databinding.LayoutFaceBindingImpl;
import com.briberio.im.databinding.LayoutNormalListBindingImpl;
import com.briberio.im.databinding.MainFragmentFindBindingImpl;
import com.briberio.im.databinding.MainFragmentFriendsBindingImpl;
import com.briberio.im.databinding.MainFragmentMineBindingImpl;
import com.briberio.im.databinding.MainFragmentNewsBindingImpl;
import com.briberio.im.databinding.PayPasswordBindingImpl;
import com.briberio.im.databinding.PopChatDetailBindingImpl;
import com.briberio.im.databinding.PopChoiceTimeBindingImpl;
import com.briberio.im.databinding.PopupWalletScreenCategoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once by a static initializer, so all
 * instances answer alike. Each override answers a single lookup and returns null or 0 for input it
 * does not recognise. The exceptions are a known layout that arrives with a null tag or a tag
 * naming another layout, which throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as an unknown layout, so a constant of 0 would make its layout
   * unreachable. Values only have to be unique positive ints. They are used as case labels, and
   * two constants with the same value in the switch would not compile.
   */
  private static final int LAYOUT_ACTIVITYADDFRIENDS = 1;

  /**
   * Numbers 1 to 211 follow the alphabetical order of the layout file names, so
   * activity_add_friends is 1 and activity_add_group_confirm is 2. The code gives that order no
   * meaning; only uniqueness and a positive value matter.
   */
  private static final int LAYOUT_ACTIVITYADDGROUPCONFIRM = 2;

  private static final int LAYOUT_ACTIVITYAREACHOICE = 3;

  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 4;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONBANK = 5;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONCANCELIDCARD = 6;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONCANCELPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONCANCELPHONE = 8;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONCANCELSTATE = 9;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONCANCELWAY = 10;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONINFO = 11;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONNOTICE = 12;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONPHONE = 13;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONSTATUS = 14;

  private static final int LAYOUT_ACTIVITYBANKCARDINFO = 15;

  private static final int LAYOUT_ACTIVITYBANKLIST = 16;

  private static final int LAYOUT_ACTIVITYBANKNAME = 17;

  private static final int LAYOUT_ACTIVITYBANKPHONE = 18;

  private static final int LAYOUT_ACTIVITYBANKPSD = 19;

  private static final int LAYOUT_ACTIVITYBASE = 20;

  private static final int LAYOUT_ACTIVITYBINDTHIRDACCOUNT = 21;

  private static final int LAYOUT_ACTIVITYBLACK = 22;

  private static final int LAYOUT_ACTIVITYCHANGEACCOUNT = 23;

  private static final int LAYOUT_ACTIVITYCHANGESTR = 24;

  private static final int LAYOUT_ACTIVITYCHATMORE = 25;

  private static final int LAYOUT_ACTIVITYCHATVIDEO = 26;

  private static final int LAYOUT_ACTIVITYCHATVOICE = 27;

  private static final int LAYOUT_ACTIVITYCHOICEFRIENDS = 28;

  private static final int LAYOUT_ACTIVITYCIRCLERANGE = 29;

  private static final int LAYOUT_ACTIVITYCIRCLERELEASE = 30;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 31;

  private static final int LAYOUT_ACTIVITYCOMPLAINNOTICE = 32;

  private static final int LAYOUT_ACTIVITYCOMPLAINOK = 33;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 34;

  private static final int LAYOUT_ACTIVITYDELETEAGREEMENT = 35;

  private static final int LAYOUT_ACTIVITYDELETERESULT = 36;

  private static final int LAYOUT_ACTIVITYEWMZZ = 37;

  private static final int LAYOUT_ACTIVITYFACEMANAGER = 38;

  private static final int LAYOUT_ACTIVITYFINDHOT = 39;

  private static final int LAYOUT_ACTIVITYFORBIDDENTIME = 40;

  private static final int LAYOUT_ACTIVITYFORGETPSD = 41;

  private static final int LAYOUT_ACTIVITYFRIENDMORE = 42;

  private static final int LAYOUT_ACTIVITYFRIENDSNEWDETAIL = 43;

  private static final int LAYOUT_ACTIVITYFRIENDSSEARCH = 44;

  private static final int LAYOUT_ACTIVITYFROZEN = 45;

  private static final int LAYOUT_ACTIVITYFROZENACCOUNT = 46;

  private static final int LAYOUT_ACTIVITYFROZENSTATE = 47;

  private static final int LAYOUT_ACTIVITYFROZENWAY = 48;

  private static final int LAYOUT_ACTIVITYGIFTDETAIL = 49;

  private static final int LAYOUT_ACTIVITYGIFTGROUP = 50;

  private static final int LAYOUT_ACTIVITYGIFTRECORD = 51;

  private static final int LAYOUT_ACTIVITYGIFTSINGLE = 52;

  private static final int LAYOUT_ACTIVITYGROUPADDNOTICE = 53;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 54;

  private static final int LAYOUT_ACTIVITYGROUPMANAGER = 55;

  private static final int LAYOUT_ACTIVITYGROUPMEMBER = 56;

  private static final int LAYOUT_ACTIVITYGROUPNEWS = 57;

  private static final int LAYOUT_ACTIVITYGROUPNEWSDETAIL = 58;

  private static final int LAYOUT_ACTIVITYGROUPNEWSLIST = 59;

  private static final int LAYOUT_ACTIVITYGROUPRANKSET = 60;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 61;

  private static final int LAYOUT_ACTIVITYLEVEL = 62;

  private static final int LAYOUT_ACTIVITYLOCATIONMAP = 63;

  private static final int LAYOUT_ACTIVITYLOCATIONSEND = 64;

  private static final int LAYOUT_ACTIVITYLOGIN = 65;

  private static final int LAYOUT_ACTIVITYLOGINPC = 66;

  private static final int LAYOUT_ACTIVITYLOGINRECORD = 67;

  private static final int LAYOUT_ACTIVITYMANAGERFORBIDDENWORDS = 68;

  private static final int LAYOUT_ACTIVITYMANAGERGROUPMEMBER = 69;

  private static final int LAYOUT_ACTIVITYMANAGERLIST = 70;

  private static final int LAYOUT_ACTIVITYMINEDATA = 71;

  private static final int LAYOUT_ACTIVITYMINETAG = 72;

  private static final int LAYOUT_ACTIVITYMONEYEWM = 73;

  private static final int LAYOUT_ACTIVITYNICKNAME = 74;

  private static final int LAYOUT_ACTIVITYORDERCOMPLAIN = 75;

  private static final int LAYOUT_ACTIVITYORDERCOMPLAINRESULT = 76;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 77;

  private static final int LAYOUT_ACTIVITYORDERQUESTION = 78;

  private static final int LAYOUT_ACTIVITYPAYOK = 79;

  private static final int LAYOUT_ACTIVITYPAYPWD = 80;

  private static final int LAYOUT_ACTIVITYPHOTO = 81;

  private static final int LAYOUT_ACTIVITYRECYCLE = 82;

  private static final int LAYOUT_ACTIVITYRECYCLENOSPACE = 83;

  private static final int LAYOUT_ACTIVITYRECYCLEWHITE = 84;

  private static final int LAYOUT_ACTIVITYREGISTER = 85;

  private static final int LAYOUT_ACTIVITYSEARCHCHAT = 86;

  private static final int LAYOUT_ACTIVITYSEARCHIMAGE = 87;

  private static final int LAYOUT_ACTIVITYSET = 88;

  private static final int LAYOUT_ACTIVITYSETCIRCLE = 89;

  private static final int LAYOUT_ACTIVITYSETNEWPSD = 90;

  private static final int LAYOUT_ACTIVITYSETPROBLEM = 91;

  private static final int LAYOUT_ACTIVITYSETUSER = 92;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 93;

  private static final int LAYOUT_ACTIVITYTHIRDPAS = 94;

  private static final int LAYOUT_ACTIVITYTHIRDPHONE = 95;

  private static final int LAYOUT_ACTIVITYTRANSFERID = 96;

  private static final int LAYOUT_ACTIVITYTRANSFERWAY = 97;

  private static final int LAYOUT_ACTIVITYTRANSMITMESSAGE = 98;

  private static final int LAYOUT_ACTIVITYUNFROZEN = 99;

  private static final int LAYOUT_ACTIVITYUSERPAS = 100;

  private static final int LAYOUT_ACTIVITYUSERPHONE = 101;

  private static final int LAYOUT_ACTIVITYWALLET = 102;

  private static final int LAYOUT_ACTIVITYWALLETDETAIL = 103;

  private static final int LAYOUT_ACTIVITYWALLETFORGET = 104;

  private static final int LAYOUT_ACTIVITYWALLETFORGETDATA = 105;

  private static final int LAYOUT_ACTIVITYWALLETIN = 106;

  private static final int LAYOUT_ACTIVITYWALLETINNEW = 107;

  private static final int LAYOUT_ACTIVITYWALLETLEFT = 108;

  private static final int LAYOUT_ACTIVITYWALLETNEWCARD = 109;

  private static final int LAYOUT_ACTIVITYWALLETOUT = 110;

  private static final int LAYOUT_ACTIVITYWALLETPHONECODE = 111;

  private static final int LAYOUT_ACTIVITYWALLETUPDATE = 112;

  private static final int LAYOUT_ACTIVITYWEBURL = 113;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 114;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 115;

  private static final int LAYOUT_ACTIVITYZHUANZHANG = 116;

  private static final int LAYOUT_ACTIVITYZHUANZHUANGDETAIL = 117;

  /**
   * The sorted run continues past the activity_ layouts: chat_ layouts take 118 to 122 and choose_
   * layouts 123 and 124. The prefix of a name changes nothing in how a layout is handled.
   */
  private static final int LAYOUT_CHATAUTHENTICATIONMESSAGE = 118;

  private static final int LAYOUT_CHATCOMPLAINMESSAGE = 119;

  private static final int LAYOUT_CHATGIFTOPEN = 120;

  private static final int LAYOUT_CHATLOCATIONMESSAGE = 121;

  private static final int LAYOUT_CHATWALLETMESSAGE = 122;

  private static final int LAYOUT_CHOOSEPAYBANK = 123;

  private static final int LAYOUT_CHOOSEPAYWAY = 124;

  private static final int LAYOUT_DIALOGBLACKSELECTOR = 125;

  private static final int LAYOUT_DIALOGCALL = 126;

  private static final int LAYOUT_DIALOGCLEARCHAT = 127;

  private static final int LAYOUT_DIALOGDELETEFRIEND = 128;

  private static final int LAYOUT_DIALOGGIFTPAY = 129;

  private static final int LAYOUT_DIALOGGROUPNEWS = 130;

  private static final int LAYOUT_DIALOGMAINNEWSADD = 131;

  private static final int LAYOUT_DIALOGMEMBERTITLE = 132;

  private static final int LAYOUT_DIALOGPAYPWD = 133;

  private static final int LAYOUT_DIALOGPICKMEDIA = 134;

  private static final int LAYOUT_DIALOGPICKPHOTO = 135;

  private static final int LAYOUT_DIALOGPROTOCOL = 136;

  private static final int LAYOUT_DIALOGSETPAYPWD = 137;

  private static final int LAYOUT_DIALOGSTR = 138;

  private static final int LAYOUT_DIALOGTIPS = 139;

  private static final int LAYOUT_DIALOGUPDATEVERSION = 140;

  private static final int LAYOUT_DIALOGWEB = 141;

  private static final int LAYOUT_DIALOGZHUANZHANGTIPS = 142;

  /**
   * The diaolg spelling must be used exactly as written here, in the R field, in the tag literal
   * and in the class name, because each of those refers to the others by name.
   */
  private static final int LAYOUT_DIAOLGLOGOUT = 143;

  private static final int LAYOUT_FRAGMENTBASE = 144;

  private static final int LAYOUT_FRAGMENTGIFTRECORD = 145;

  private static final int LAYOUT_FRAGMENTMAINFIND = 146;

  private static final int LAYOUT_FRAGMENTRECORDLIST = 147;

  private static final int LAYOUT_GIFTFRIENDLIST = 148;

  private static final int LAYOUT_GIFTFRIENDLIST2 = 149;

  private static final int LAYOUT_INCLUDETITLE = 150;

  /**
   * item_ layouts take 151 to 199 in name order, except item_wallet_card, whose constant below is
   * 212.
   */
  private static final int LAYOUT_ITEMAREACHOICE = 151;

  private static final int LAYOUT_ITEMCHATFACE = 152;

  private static final int LAYOUT_ITEMCHATSEARCH = 153;

  private static final int LAYOUT_ITEMCHATWALLETMESSAGE = 154;

  private static final int LAYOUT_ITEMCHILDDAY = 155;

  private static final int LAYOUT_ITEMCIRCLELIKE = 156;

  private static final int LAYOUT_ITEMCIRCLENEWS = 157;

  private static final int LAYOUT_ITEMCIRCLEREPLY = 158;

  private static final int LAYOUT_ITEMEMOTICONCHAT = 159;

  private static final int LAYOUT_ITEMFACEIMAGE = 160;

  private static final int LAYOUT_ITEMFINDCIRCLE = 161;

  private static final int LAYOUT_ITEMFINDHOME = 162;

  private static final int LAYOUT_ITEMFRIENDS = 163;

  private static final int LAYOUT_ITEMFRIENDSCHOICE = 164;

  private static final int LAYOUT_ITEMFRIENDSGROUP = 165;

  private static final int LAYOUT_ITEMFRIENDSNEW = 166;

  private static final int LAYOUT_ITEMGIFT = 167;

  private static final int LAYOUT_ITEMGIFTPIC = 168;

  private static final int LAYOUT_ITEMGIFTRECEIVER = 169;

  private static final int LAYOUT_ITEMGRIDFACE = 170;

  private static final int LAYOUT_ITEMGROUPADMINISTRATORS = 171;

  private static final int LAYOUT_ITEMGROUPMEMBER = 172;

  private static final int LAYOUT_ITEMGROUPMEMBERNEW = 173;

  private static final int LAYOUT_ITEMGROUPMEMBERNEW2 = 174;

  private static final int LAYOUT_ITEMGROUPMONTH = 175;

  private static final int LAYOUT_ITEMGROUPNEWS = 176;

  private static final int LAYOUT_ITEMHOT = 177;

  private static final int LAYOUT_ITEMIMAGEMSG = 178;

  private static final int LAYOUT_ITEMLOCATION = 179;

  private static final int LAYOUT_ITEMLOGINRECORD = 180;

  private static final int LAYOUT_ITEMMAINNEWS = 181;

  private static final int LAYOUT_ITEMMANAGERFOOTER = 182;

  private static final int LAYOUT_ITEMMANAGERHEADER = 183;

  private static final int LAYOUT_ITEMMINECOLLECT = 184;

  private static final int LAYOUT_ITEMORDERDETAIL = 185;

  private static final int LAYOUT_ITEMPHONEFRIENDS = 186;

  private static final int LAYOUT_ITEMPOPCHAT = 187;

  private static final int LAYOUT_ITEMRANKMEMBER = 188;

  private static final int LAYOUT_ITEMRELEASEIMAGE = 189;

  private static final int LAYOUT_ITEMRESULTREASON = 190;

  private static final int LAYOUT_ITEMSEARCHIMAGE = 191;

  private static final int LAYOUT_ITEMSELECTMEMBER = 192;

  private static final int LAYOUT_ITEMSTR = 193;

  private static final int LAYOUT_ITEMSYSTEMNEWS = 194;

  private static final int LAYOUT_ITEMTEXTMSG = 195;

  private static final int LAYOUT_ITEMVIDEOMSG = 196;

  private static final int LAYOUT_ITEMWALLETACTION = 197;

  private static final int LAYOUT_ITEMWALLETDETAIL = 198;

  private static final int LAYOUT_ITEMWALLETDETAILGROUP = 199;

  private static final int LAYOUT_LAYOUTDELETELIST = 200;

  private static final int LAYOUT_LAYOUTEMPTY = 201;

  private static final int LAYOUT_LAYOUTFACE = 202;

  private static final int LAYOUT_LAYOUTNORMALLIST = 203;

  private static final int LAYOUT_MAINFRAGMENTFIND = 204;

  private static final int LAYOUT_MAINFRAGMENTFRIENDS = 205;

  private static final int LAYOUT_MAINFRAGMENTMINE = 206;

  private static final int LAYOUT_MAINFRAGMENTNEWS = 207;

  private static final int LAYOUT_PAYPASSWORD = 208;

  private static final int LAYOUT_POPCHATDETAIL = 209;

  private static final int LAYOUT_POPCHOICETIME = 210;

  /**
   * 211 ends the sorted run. The two constants after it take 212 and 213, and each is paired with
   * its layout only through its put and its case label.
   */
  private static final int LAYOUT_POPUPWALLETSCREENCATEGORY = 211;

  // Added: activity_circle_detail (find/CircleDetailActivity).
  private static final int LAYOUT_ACTIVITYCIRCLEDETAIL = 213;

  // Added: item_wallet_card (mine/adapter/WalletCardAdapter binds it).
  private static final int LAYOUT_ITEMWALLETCARD = 212;

  /**
   * Keys are R.layout resource ids and values are the private numbers above. The 211 is only a
   * starting capacity: SparseIntArray grows on put, so all 213 entries added below fit. Lookups
   * are binary searches over sorted keys, so the order of the puts has no effect on results.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(211);

  static {
    // Runs once when the class is initialised, before any override can read the table. A layout
    // missing from these puts makes getDataBinder return null for it even if it has a case,
    // because the switch is reached only after a positive lookup result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_add_friends, LAYOUT_ACTIVITYADDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_add_group_confirm, LAYOUT_ACTIVITYADDGROUPCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_area_choice, LAYOUT_ACTIVITYAREACHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication_bank, LAYOUT_ACTIVITYAUTHENTICATIONBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication_cancel_idcard, LAYOUT_ACTIVITYAUTHENTICATIONCANCELIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication_cancel_password, LAYOUT_ACTIVITYAUTHENTICATIONCANCELPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication_cancel_phone, LAYOUT_ACTIVITYAUTHENTICATIONCANCELPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication_cancel_state, LAYOUT_ACTIVITYAUTHENTICATIONCANCELSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication_cancel_way, LAYOUT_ACTIVITYAUTHENTICATIONCANCELWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication_info, LAYOUT_ACTIVITYAUTHENTICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication_notice, LAYOUT_ACTIVITYAUTHENTICATIONNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication_phone, LAYOUT_ACTIVITYAUTHENTICATIONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_authentication_status, LAYOUT_ACTIVITYAUTHENTICATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_bank_card_info, LAYOUT_ACTIVITYBANKCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_bank_list, LAYOUT_ACTIVITYBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_bank_name, LAYOUT_ACTIVITYBANKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_bank_phone, LAYOUT_ACTIVITYBANKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_bank_psd, LAYOUT_ACTIVITYBANKPSD);
    // The key is the integer value of the R.layout field, not the file name, so the mapping
    // follows the resource id that the build assigns to activity_base.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_bind_third_account, LAYOUT_ACTIVITYBINDTHIRDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_black, LAYOUT_ACTIVITYBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_change_account, LAYOUT_ACTIVITYCHANGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_change_str, LAYOUT_ACTIVITYCHANGESTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_chat_more, LAYOUT_ACTIVITYCHATMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_chat_video, LAYOUT_ACTIVITYCHATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_chat_voice, LAYOUT_ACTIVITYCHATVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_choice_friends, LAYOUT_ACTIVITYCHOICEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_circle_range, LAYOUT_ACTIVITYCIRCLERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_circle_release, LAYOUT_ACTIVITYCIRCLERELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_complain_notice, LAYOUT_ACTIVITYCOMPLAINNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_complain_ok, LAYOUT_ACTIVITYCOMPLAINOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_delete_agreement, LAYOUT_ACTIVITYDELETEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_delete_result, LAYOUT_ACTIVITYDELETERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_ewm_zz, LAYOUT_ACTIVITYEWMZZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_face_manager, LAYOUT_ACTIVITYFACEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_find_hot, LAYOUT_ACTIVITYFINDHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_forbidden_time, LAYOUT_ACTIVITYFORBIDDENTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_forget_psd, LAYOUT_ACTIVITYFORGETPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_friend_more, LAYOUT_ACTIVITYFRIENDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_friends_new_detail, LAYOUT_ACTIVITYFRIENDSNEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_friends_search, LAYOUT_ACTIVITYFRIENDSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_frozen, LAYOUT_ACTIVITYFROZEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_frozen_account, LAYOUT_ACTIVITYFROZENACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_frozen_state, LAYOUT_ACTIVITYFROZENSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_frozen_way, LAYOUT_ACTIVITYFROZENWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_gift_detail, LAYOUT_ACTIVITYGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_gift_group, LAYOUT_ACTIVITYGIFTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_gift_record, LAYOUT_ACTIVITYGIFTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_gift_single, LAYOUT_ACTIVITYGIFTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_group_add_notice, LAYOUT_ACTIVITYGROUPADDNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_group_manager, LAYOUT_ACTIVITYGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_group_member, LAYOUT_ACTIVITYGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_group_news, LAYOUT_ACTIVITYGROUPNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_group_news_detail, LAYOUT_ACTIVITYGROUPNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_group_news_list, LAYOUT_ACTIVITYGROUPNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_group_rank_set, LAYOUT_ACTIVITYGROUPRANKSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_level, LAYOUT_ACTIVITYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_location_map, LAYOUT_ACTIVITYLOCATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_location_send, LAYOUT_ACTIVITYLOCATIONSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_login_pc, LAYOUT_ACTIVITYLOGINPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_login_record, LAYOUT_ACTIVITYLOGINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_manager_forbidden_words, LAYOUT_ACTIVITYMANAGERFORBIDDENWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_manager_group_member, LAYOUT_ACTIVITYMANAGERGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_manager_list, LAYOUT_ACTIVITYMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_mine_data, LAYOUT_ACTIVITYMINEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_mine_tag, LAYOUT_ACTIVITYMINETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_money_ewm, LAYOUT_ACTIVITYMONEYEWM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_nickname, LAYOUT_ACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_order_complain, LAYOUT_ACTIVITYORDERCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_order_complain_result, LAYOUT_ACTIVITYORDERCOMPLAINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_order_question, LAYOUT_ACTIVITYORDERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_pay_ok, LAYOUT_ACTIVITYPAYOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_pay_pwd, LAYOUT_ACTIVITYPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_recycle, LAYOUT_ACTIVITYRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_recycle_nospace, LAYOUT_ACTIVITYRECYCLENOSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_recycle_white, LAYOUT_ACTIVITYRECYCLEWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_search_chat, LAYOUT_ACTIVITYSEARCHCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_search_image, LAYOUT_ACTIVITYSEARCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_set_circle, LAYOUT_ACTIVITYSETCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_set_new_psd, LAYOUT_ACTIVITYSETNEWPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_set_problem, LAYOUT_ACTIVITYSETPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_set_user, LAYOUT_ACTIVITYSETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_third_pas, LAYOUT_ACTIVITYTHIRDPAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_third_phone, LAYOUT_ACTIVITYTHIRDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_transfer_id, LAYOUT_ACTIVITYTRANSFERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_transfer_way, LAYOUT_ACTIVITYTRANSFERWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_transmit_message, LAYOUT_ACTIVITYTRANSMITMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_unfrozen, LAYOUT_ACTIVITYUNFROZEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_user_pas, LAYOUT_ACTIVITYUSERPAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_user_phone, LAYOUT_ACTIVITYUSERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet_detail, LAYOUT_ACTIVITYWALLETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet_forget, LAYOUT_ACTIVITYWALLETFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet_forget_data, LAYOUT_ACTIVITYWALLETFORGETDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet_in, LAYOUT_ACTIVITYWALLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet_in_new, LAYOUT_ACTIVITYWALLETINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet_left, LAYOUT_ACTIVITYWALLETLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet_new_card, LAYOUT_ACTIVITYWALLETNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet_out, LAYOUT_ACTIVITYWALLETOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet_phone_code, LAYOUT_ACTIVITYWALLETPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_wallet_update, LAYOUT_ACTIVITYWALLETUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_web_url, LAYOUT_ACTIVITYWEBURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_zhuanzhang, LAYOUT_ACTIVITYZHUANZHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_zhuanzhuang_detail, LAYOUT_ACTIVITYZHUANZHUANGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.chat_authentication_message, LAYOUT_CHATAUTHENTICATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.chat_complain_message, LAYOUT_CHATCOMPLAINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.chat_gift_open, LAYOUT_CHATGIFTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.chat_location_message, LAYOUT_CHATLOCATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.chat_wallet_message, LAYOUT_CHATWALLETMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.choose_pay_bank, LAYOUT_CHOOSEPAYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.choose_pay_way, LAYOUT_CHOOSEPAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_black_selector, LAYOUT_DIALOGBLACKSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_call, LAYOUT_DIALOGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_clear_chat, LAYOUT_DIALOGCLEARCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_delete_friend, LAYOUT_DIALOGDELETEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_gift_pay, LAYOUT_DIALOGGIFTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_group_news, LAYOUT_DIALOGGROUPNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_main_news_add, LAYOUT_DIALOGMAINNEWSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_member_title, LAYOUT_DIALOGMEMBERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_pay_pwd, LAYOUT_DIALOGPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_pick_media, LAYOUT_DIALOGPICKMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_pick_photo, LAYOUT_DIALOGPICKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_set_pay_pwd, LAYOUT_DIALOGSETPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_str, LAYOUT_DIALOGSTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_update_version, LAYOUT_DIALOGUPDATEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_web, LAYOUT_DIALOGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.dialog_zhuanzhang_tips, LAYOUT_DIALOGZHUANZHANGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.diaolg_logout, LAYOUT_DIAOLGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.fragment_gift_record, LAYOUT_FRAGMENTGIFTRECORD);
    // fragment_main_find and main_fragment_find, further down, are separate resources with
    // separate ids and separate numbers, 146 and 204. Each put must name the matching constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.fragment_main_find, LAYOUT_FRAGMENTMAINFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.fragment_record_list, LAYOUT_FRAGMENTRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.gift_friend_list, LAYOUT_GIFTFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.gift_friend_list2, LAYOUT_GIFTFRIENDLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.include_title, LAYOUT_INCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_area_choice, LAYOUT_ITEMAREACHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_chat_face, LAYOUT_ITEMCHATFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_chat_search, LAYOUT_ITEMCHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_chat_wallet_message, LAYOUT_ITEMCHATWALLETMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_child_day, LAYOUT_ITEMCHILDDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_circle_like, LAYOUT_ITEMCIRCLELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_circle_news, LAYOUT_ITEMCIRCLENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_circle_reply, LAYOUT_ITEMCIRCLEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_emoticon_chat, LAYOUT_ITEMEMOTICONCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_face_image, LAYOUT_ITEMFACEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_find_circle, LAYOUT_ITEMFINDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_find_home, LAYOUT_ITEMFINDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_friends, LAYOUT_ITEMFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_friends_choice, LAYOUT_ITEMFRIENDSCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_friends_group, LAYOUT_ITEMFRIENDSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_friends_new, LAYOUT_ITEMFRIENDSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_gift_pic, LAYOUT_ITEMGIFTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_gift_receiver, LAYOUT_ITEMGIFTRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_grid_face, LAYOUT_ITEMGRIDFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_group_administrators, LAYOUT_ITEMGROUPADMINISTRATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_group_member, LAYOUT_ITEMGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_group_member_new, LAYOUT_ITEMGROUPMEMBERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_group_member_new2, LAYOUT_ITEMGROUPMEMBERNEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_group_month, LAYOUT_ITEMGROUPMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_group_news, LAYOUT_ITEMGROUPNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_hot, LAYOUT_ITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_image_msg, LAYOUT_ITEMIMAGEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_login_record, LAYOUT_ITEMLOGINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_main_news, LAYOUT_ITEMMAINNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_manager_footer, LAYOUT_ITEMMANAGERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_manager_header, LAYOUT_ITEMMANAGERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_mine_collect, LAYOUT_ITEMMINECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_phone_friends, LAYOUT_ITEMPHONEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_pop_chat, LAYOUT_ITEMPOPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_rank_member, LAYOUT_ITEMRANKMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_release_image, LAYOUT_ITEMRELEASEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_result_reason, LAYOUT_ITEMRESULTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_search_image, LAYOUT_ITEMSEARCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_select_member, LAYOUT_ITEMSELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_str, LAYOUT_ITEMSTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_system_news, LAYOUT_ITEMSYSTEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_text_msg, LAYOUT_ITEMTEXTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_video_msg, LAYOUT_ITEMVIDEOMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_wallet_action, LAYOUT_ITEMWALLETACTION);
    // item_wallet_card sits in alphabetical position here but receives 212, outside the sorted
    // run. Only its pairing with the LAYOUT_ITEMWALLETCARD case label matters, not its position or
    // its neighbours' values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_wallet_card, LAYOUT_ITEMWALLETCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_wallet_detail, LAYOUT_ITEMWALLETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.item_wallet_detail_group, LAYOUT_ITEMWALLETDETAILGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.layout_delete_list, LAYOUT_LAYOUTDELETELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.layout_face, LAYOUT_LAYOUTFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.layout_normal_list, LAYOUT_LAYOUTNORMALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.main_fragment_find, LAYOUT_MAINFRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.main_fragment_friends, LAYOUT_MAINFRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.main_fragment_mine, LAYOUT_MAINFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.main_fragment_news, LAYOUT_MAINFRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.pay_password, LAYOUT_PAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.pop_chat_detail, LAYOUT_POPCHATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.pop_choice_time, LAYOUT_POPCHOICETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.popup_wallet_screen_category, LAYOUT_POPUPWALLETSCREENCATEGORY);
    // activity_circle_detail receives 213. Without this put, getLayoutId would still resolve the
    // layout's tag from InnerLayoutIdLookup, while getDataBinder returned null for the resulting
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briberio.im.R.layout.activity_circle_detail, LAYOUT_ACTIVITYCIRCLEDETAIL);
  }

  /**
   * Resolves the binding for one layout from its root view. The R.layout id becomes a private
   * number through INTERNAL_LAYOUT_ID_LOOKUP, the view's tag is checked for null, and then a
   * switch case compares the tag with "layout/<name>_0" and builds the matching *BindingImpl from
   * component and view. An id this mapper does not know yields null; a known id with a missing or
   * non-matching tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 65, while any id never put in the table, including 0,
    // gives SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number means the layout belongs to this table. All constants are at least 1,
    // so an unknown id skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so a view from a layout
      // outside the table never triggers the null-tag exception below.
      final Object tag = view.getTag();
      // Views inflated from a data-binding layout carry a "layout/<name>_0" string as their tag.
      // Without a tag there is nothing to compare, so the method fails here with a
      // RuntimeException rather than picking a class from the id alone.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case body ends in a return or a throw, so cases cannot fall through despite having no
      // break statements, and their order has no effect. A positive number without a matching case
      // would leave the switch and reach return null.
      switch(localizedLayoutId) {
        // Trace: R.layout.activity_add_friends gives 1, the tag must then equal
        // "layout/activity_add_friends_0" exactly, and the result is a new
        // ActivityAddFriendsBindingImpl built from component and view.
        case  LAYOUT_ACTIVITYADDFRIENDS: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, compares false and falls to the throw below instead of raising a
          // ClassCastException.
          if ("layout/activity_add_friends_0".equals(tag)) {
            return new ActivityAddFriendsBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names something else. The message
          // embeds the tag's toString: a tag "layout/activity_add_friends_1" gives "The tag for
          // activity_add_friends is invalid. Received: layout/activity_add_friends_1".
          throw new IllegalArgumentException("The tag for activity_add_friends is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive, so "layout/Activity_add_group_confirm_0" is
        // rejected here just like an unrelated tag.
        case  LAYOUT_ACTIVITYADDGROUPCONFIRM: {
          if ("layout/activity_add_group_confirm_0".equals(tag)) {
            return new ActivityAddGroupConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_group_confirm is invalid. Received: " + tag);
        }
        // The numbers in these labels are used only inside this class. Renumbering a layout
        // changes nothing as long as its constant, its put and its label all use the same constant
        // name.
        case  LAYOUT_ACTIVITYAREACHOICE: {
          if ("layout/activity_area_choice_0".equals(tag)) {
            return new ActivityAreaChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_choice is invalid. Received: " + tag);
        }
        // Tags that share a prefix are not matched loosely. With R.layout.activity_authentication,
        // the tag "layout/activity_authentication_bank_0" fails equals and throws here rather than
        // producing the bank binding.
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          if ("layout/activity_authentication_0".equals(tag)) {
            return new ActivityAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        // The reverse pairing also throws: R.layout.activity_authentication_bank resolves to 5, so
        // a view tagged "layout/activity_authentication_0" is rejected even though that tag is
        // valid for case 4.
        case  LAYOUT_ACTIVITYAUTHENTICATIONBANK: {
          if ("layout/activity_authentication_bank_0".equals(tag)) {
            return new ActivityAuthenticationBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_bank is invalid. Received: " + tag);
        }
        // The layout id chooses the case and the tag only confirms it. The tag alone never chooses
        // which class is built, so the id and the tag must name the same layout.
        case  LAYOUT_ACTIVITYAUTHENTICATIONCANCELIDCARD: {
          if ("layout/activity_authentication_cancel_idcard_0".equals(tag)) {
            return new ActivityAuthenticationCancelIdcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_cancel_idcard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONCANCELPASSWORD: {
          if ("layout/activity_authentication_cancel_password_0".equals(tag)) {
            return new ActivityAuthenticationCancelPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_cancel_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONCANCELPHONE: {
          if ("layout/activity_authentication_cancel_phone_0".equals(tag)) {
            return new ActivityAuthenticationCancelPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_cancel_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONCANCELSTATE: {
          if ("layout/activity_authentication_cancel_state_0".equals(tag)) {
            return new ActivityAuthenticationCancelStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_cancel_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONCANCELWAY: {
          if ("layout/activity_authentication_cancel_way_0".equals(tag)) {
            return new ActivityAuthenticationCancelWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_cancel_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONINFO: {
          if ("layout/activity_authentication_info_0".equals(tag)) {
            return new ActivityAuthenticationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONNOTICE: {
          if ("layout/activity_authentication_notice_0".equals(tag)) {
            return new ActivityAuthenticationNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONPHONE: {
          if ("layout/activity_authentication_phone_0".equals(tag)) {
            return new ActivityAuthenticationPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONSTATUS: {
          if ("layout/activity_authentication_status_0".equals(tag)) {
            return new ActivityAuthenticationStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKCARDINFO: {
          if ("layout/activity_bank_card_info_0".equals(tag)) {
            return new ActivityBankCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_card_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKLIST: {
          if ("layout/activity_bank_list_0".equals(tag)) {
            return new ActivityBankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKNAME: {
          if ("layout/activity_bank_name_0".equals(tag)) {
            return new ActivityBankNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKPHONE: {
          if ("layout/activity_bank_phone_0".equals(tag)) {
            return new ActivityBankPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKPSD: {
          if ("layout/activity_bank_psd_0".equals(tag)) {
            return new ActivityBankPsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_psd is invalid. Received: " + tag);
        }
        // Nothing is cached: each call constructs a new binding, so two calls with the same view
        // return two distinct objects.
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDTHIRDACCOUNT: {
          if ("layout/activity_bind_third_account_0".equals(tag)) {
            return new ActivityBindThirdAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_third_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACK: {
          if ("layout/activity_black_0".equals(tag)) {
            return new ActivityBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEACCOUNT: {
          if ("layout/activity_change_account_0".equals(tag)) {
            return new ActivityChangeAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGESTR: {
          if ("layout/activity_change_str_0".equals(tag)) {
            return new ActivityChangeStrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_str is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMORE: {
          if ("layout/activity_chat_more_0".equals(tag)) {
            return new ActivityChatMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATVIDEO: {
          if ("layout/activity_chat_video_0".equals(tag)) {
            return new ActivityChatVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATVOICE: {
          if ("layout/activity_chat_voice_0".equals(tag)) {
            return new ActivityChatVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOICEFRIENDS: {
          if ("layout/activity_choice_friends_0".equals(tag)) {
            return new ActivityChoiceFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choice_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLERANGE: {
          if ("layout/activity_circle_range_0".equals(tag)) {
            return new ActivityCircleRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_range is invalid. Received: " + tag);
        }
        // Case 30 accepts only "layout/activity_circle_release_0"; the other circle layouts, range
        // at 29 and detail at 213, each check their own tag in their own case.
        case  LAYOUT_ACTIVITYCIRCLERELEASE: {
          if ("layout/activity_circle_release_0".equals(tag)) {
            return new ActivityCircleReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_release is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAIN: {
          if ("layout/activity_complain_0".equals(tag)) {
            return new ActivityComplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINNOTICE: {
          if ("layout/activity_complain_notice_0".equals(tag)) {
            return new ActivityComplainNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINOK: {
          if ("layout/activity_complain_ok_0".equals(tag)) {
            return new ActivityComplainOkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEAGREEMENT: {
          if ("layout/activity_delete_agreement_0".equals(tag)) {
            return new ActivityDeleteAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETERESULT: {
          if ("layout/activity_delete_result_0".equals(tag)) {
            return new ActivityDeleteResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEWMZZ: {
          if ("layout/activity_ewm_zz_0".equals(tag)) {
            return new ActivityEwmZzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ewm_zz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEMANAGER: {
          if ("layout/activity_face_manager_0".equals(tag)) {
            return new ActivityFaceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDHOT: {
          if ("layout/activity_find_hot_0".equals(tag)) {
            return new ActivityFindHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORBIDDENTIME: {
          if ("layout/activity_forbidden_time_0".equals(tag)) {
            return new ActivityForbiddenTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forbidden_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSD: {
          if ("layout/activity_forget_psd_0".equals(tag)) {
            return new ActivityForgetPsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDMORE: {
          if ("layout/activity_friend_more_0".equals(tag)) {
            return new ActivityFriendMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDSNEWDETAIL: {
          if ("layout/activity_friends_new_detail_0".equals(tag)) {
            return new ActivityFriendsNewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends_new_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDSSEARCH: {
          if ("layout/activity_friends_search_0".equals(tag)) {
            return new ActivityFriendsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends_search is invalid. Received: " + tag);
        }
        // activity_frozen, activity_frozen_account, activity_frozen_state and activity_frozen_way
        // are four separate resources at 45 to 48. A view from one passed with another's id fails
        // the tag check in the receiving case.
        case  LAYOUT_ACTIVITYFROZEN: {
          if ("layout/activity_frozen_0".equals(tag)) {
            return new ActivityFrozenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frozen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFROZENACCOUNT: {
          if ("layout/activity_frozen_account_0".equals(tag)) {
            return new ActivityFrozenAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frozen_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFROZENSTATE: {
          if ("layout/activity_frozen_state_0".equals(tag)) {
            return new ActivityFrozenStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frozen_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFROZENWAY: {
          if ("layout/activity_frozen_way_0".equals(tag)) {
            return new ActivityFrozenWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frozen_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTDETAIL: {
          if ("layout/activity_gift_detail_0".equals(tag)) {
            return new ActivityGiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTGROUP: {
          if ("layout/activity_gift_group_0".equals(tag)) {
            return new ActivityGiftGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTRECORD: {
          if ("layout/activity_gift_record_0".equals(tag)) {
            return new ActivityGiftRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTSINGLE: {
          if ("layout/activity_gift_single_0".equals(tag)) {
            return new ActivityGiftSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPADDNOTICE: {
          if ("layout/activity_group_add_notice_0".equals(tag)) {
            return new ActivityGroupAddNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_add_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFO: {
          if ("layout/activity_group_info_0".equals(tag)) {
            return new ActivityGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGER: {
          if ("layout/activity_group_manager_0".equals(tag)) {
            return new ActivityGroupManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMEMBER: {
          if ("layout/activity_group_member_0".equals(tag)) {
            return new ActivityGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPNEWS: {
          if ("layout/activity_group_news_0".equals(tag)) {
            return new ActivityGroupNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPNEWSDETAIL: {
          if ("layout/activity_group_news_detail_0".equals(tag)) {
            return new ActivityGroupNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPNEWSLIST: {
          if ("layout/activity_group_news_list_0".equals(tag)) {
            return new ActivityGroupNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPRANKSET: {
          if ("layout/activity_group_rank_set_0".equals(tag)) {
            return new ActivityGroupRankSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_rank_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVEL: {
          if ("layout/activity_level_0".equals(tag)) {
            return new ActivityLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONMAP: {
          if ("layout/activity_location_map_0".equals(tag)) {
            return new ActivityLocationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSEND: {
          if ("layout/activity_location_send_0".equals(tag)) {
            return new ActivityLocationSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_send is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_login with tag "layout/activity_login_0" gives 65, passes
        // equals and returns ActivityLoginBindingImpl. The same view passed with
        // R.layout.activity_login_pc reaches case 66 and throws, because its tag names
        // activity_login.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPC: {
          if ("layout/activity_login_pc_0".equals(tag)) {
            return new ActivityLoginPcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_pc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINRECORD: {
          if ("layout/activity_login_record_0".equals(tag)) {
            return new ActivityLoginRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGERFORBIDDENWORDS: {
          if ("layout/activity_manager_forbidden_words_0".equals(tag)) {
            return new ActivityManagerForbiddenWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manager_forbidden_words is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGERGROUPMEMBER: {
          if ("layout/activity_manager_group_member_0".equals(tag)) {
            return new ActivityManagerGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manager_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGERLIST: {
          if ("layout/activity_manager_list_0".equals(tag)) {
            return new ActivityManagerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manager_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEDATA: {
          if ("layout/activity_mine_data_0".equals(tag)) {
            return new ActivityMineDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINETAG: {
          if ("layout/activity_mine_tag_0".equals(tag)) {
            return new ActivityMineTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYEWM: {
          if ("layout/activity_money_ewm_0".equals(tag)) {
            return new ActivityMoneyEwmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_ewm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAME: {
          if ("layout/activity_nickname_0".equals(tag)) {
            return new ActivityNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCOMPLAIN: {
          if ("layout/activity_order_complain_0".equals(tag)) {
            return new ActivityOrderComplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_complain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCOMPLAINRESULT: {
          if ("layout/activity_order_complain_result_0".equals(tag)) {
            return new ActivityOrderComplainResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_complain_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERQUESTION: {
          if ("layout/activity_order_question_0".equals(tag)) {
            return new ActivityOrderQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYOK: {
          if ("layout/activity_pay_ok_0".equals(tag)) {
            return new ActivityPayOkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_ok is invalid. Received: " + tag);
        }
        // activity_pay_pwd here, dialog_pay_pwd at 133 and pay_password at 208 are three different
        // layouts. Each accepts only its own tag and builds its own binding class.
        case  LAYOUT_ACTIVITYPAYPWD: {
          if ("layout/activity_pay_pwd_0".equals(tag)) {
            return new ActivityPayPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        // The three recycle layouts, 82 to 84, differ only in suffix. The full tag string, suffix
        // included, decides acceptance, so "layout/activity_recycle_0" passes only in this case.
        case  LAYOUT_ACTIVITYRECYCLE: {
          if ("layout/activity_recycle_0".equals(tag)) {
            return new ActivityRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLENOSPACE: {
          if ("layout/activity_recycle_nospace_0".equals(tag)) {
            return new ActivityRecycleNospaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_nospace is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLEWHITE: {
          if ("layout/activity_recycle_white_0".equals(tag)) {
            return new ActivityRecycleWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_white is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCHAT: {
          if ("layout/activity_search_chat_0".equals(tag)) {
            return new ActivitySearchChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHIMAGE: {
          if ("layout/activity_search_image_0".equals(tag)) {
            return new ActivitySearchImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_image is invalid. Received: " + tag);
        }
        // activity_set is 88, and set_circle, set_new_psd, set_problem and set_user follow at 89
        // to 92. A shorter name is never treated as matching the longer ones.
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCIRCLE: {
          if ("layout/activity_set_circle_0".equals(tag)) {
            return new ActivitySetCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWPSD: {
          if ("layout/activity_set_new_psd_0".equals(tag)) {
            return new ActivitySetNewPsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPROBLEM: {
          if ("layout/activity_set_problem_0".equals(tag)) {
            return new ActivitySetProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUSER: {
          if ("layout/activity_set_user_0".equals(tag)) {
            return new ActivitySetUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWIMAGE: {
          if ("layout/activity_show_image_0".equals(tag)) {
            return new ActivityShowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDPAS: {
          if ("layout/activity_third_pas_0".equals(tag)) {
            return new ActivityThirdPasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_pas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDPHONE: {
          if ("layout/activity_third_phone_0".equals(tag)) {
            return new ActivityThirdPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERID: {
          if ("layout/activity_transfer_id_0".equals(tag)) {
            return new ActivityTransferIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERWAY: {
          if ("layout/activity_transfer_way_0".equals(tag)) {
            return new ActivityTransferWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSMITMESSAGE: {
          if ("layout/activity_transmit_message_0".equals(tag)) {
            return new ActivityTransmitMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transmit_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNFROZEN: {
          if ("layout/activity_unfrozen_0".equals(tag)) {
            return new ActivityUnfrozenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unfrozen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPAS: {
          if ("layout/activity_user_pas_0".equals(tag)) {
            return new ActivityUserPasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_pas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPHONE: {
          if ("layout/activity_user_phone_0".equals(tag)) {
            return new ActivityUserPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETDETAIL: {
          if ("layout/activity_wallet_detail_0".equals(tag)) {
            return new ActivityWalletDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETFORGET: {
          if ("layout/activity_wallet_forget_0".equals(tag)) {
            return new ActivityWalletForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETFORGETDATA: {
          if ("layout/activity_wallet_forget_data_0".equals(tag)) {
            return new ActivityWalletForgetDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_forget_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETIN: {
          if ("layout/activity_wallet_in_0".equals(tag)) {
            return new ActivityWalletInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETINNEW: {
          if ("layout/activity_wallet_in_new_0".equals(tag)) {
            return new ActivityWalletInNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_in_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETLEFT: {
          if ("layout/activity_wallet_left_0".equals(tag)) {
            return new ActivityWalletLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETNEWCARD: {
          if ("layout/activity_wallet_new_card_0".equals(tag)) {
            return new ActivityWalletNewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_new_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETOUT: {
          if ("layout/activity_wallet_out_0".equals(tag)) {
            return new ActivityWalletOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETPHONECODE: {
          if ("layout/activity_wallet_phone_code_0".equals(tag)) {
            return new ActivityWalletPhoneCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_phone_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETUPDATE: {
          if ("layout/activity_wallet_update_0".equals(tag)) {
            return new ActivityWalletUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_update is invalid. Received: " + tag);
        }
        // activity_web_url at 113, activity_webview at 114 and dialog_web at 141 are separate
        // entries with separate tags, even though their names overlap.
        case  LAYOUT_ACTIVITYWEBURL: {
          if ("layout/activity_web_url_0".equals(tag)) {
            return new ActivityWebUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
          if ("layout/activity_withdraw_record_0".equals(tag)) {
            return new ActivityWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHUANZHANG: {
          if ("layout/activity_zhuanzhang_0".equals(tag)) {
            return new ActivityZhuanzhangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhuanzhang is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHUANZHUANGDETAIL: {
          if ("layout/activity_zhuanzhuang_detail_0".equals(tag)) {
            return new ActivityZhuanzhuangDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhuanzhuang_detail is invalid. Received: " + tag);
        }
        // From here the layout names no longer start with activity_, but the handling is the same:
        // number, tag check, construction.
        case  LAYOUT_CHATAUTHENTICATIONMESSAGE: {
          if ("layout/chat_authentication_message_0".equals(tag)) {
            return new ChatAuthenticationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_authentication_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATCOMPLAINMESSAGE: {
          if ("layout/chat_complain_message_0".equals(tag)) {
            return new ChatComplainMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_complain_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGIFTOPEN: {
          if ("layout/chat_gift_open_0".equals(tag)) {
            return new ChatGiftOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_gift_open is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLOCATIONMESSAGE: {
          if ("layout/chat_location_message_0".equals(tag)) {
            return new ChatLocationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_location_message is invalid. Received: " + tag);
        }
        // chat_wallet_message at 122 and item_chat_wallet_message at 154 are different layouts, so
        // their tags and binding classes are not interchangeable.
        case  LAYOUT_CHATWALLETMESSAGE: {
          if ("layout/chat_wallet_message_0".equals(tag)) {
            return new ChatWalletMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_wallet_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPAYBANK: {
          if ("layout/choose_pay_bank_0".equals(tag)) {
            return new ChoosePayBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_pay_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPAYWAY: {
          if ("layout/choose_pay_way_0".equals(tag)) {
            return new ChoosePayWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_pay_way is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLACKSELECTOR: {
          if ("layout/dialog_black_selector_0".equals(tag)) {
            return new DialogBlackSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_black_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALL: {
          if ("layout/dialog_call_0".equals(tag)) {
            return new DialogCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEARCHAT: {
          if ("layout/dialog_clear_chat_0".equals(tag)) {
            return new DialogClearChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEFRIEND: {
          if ("layout/dialog_delete_friend_0".equals(tag)) {
            return new DialogDeleteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTPAY: {
          if ("layout/dialog_gift_pay_0".equals(tag)) {
            return new DialogGiftPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGROUPNEWS: {
          if ("layout/dialog_group_news_0".equals(tag)) {
            return new DialogGroupNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group_news is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAINNEWSADD: {
          if ("layout/dialog_main_news_add_0".equals(tag)) {
            return new DialogMainNewsAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main_news_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERTITLE: {
          if ("layout/dialog_member_title_0".equals(tag)) {
            return new DialogMemberTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_title is invalid. Received: " + tag);
        }
        // The tag literal reads "layout/dialog_pay_pwd_0"; a view inflated from activity_pay_pwd
        // carries a different tag and is rejected here.
        case  LAYOUT_DIALOGPAYPWD: {
          if ("layout/dialog_pay_pwd_0".equals(tag)) {
            return new DialogPayPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKMEDIA: {
          if ("layout/dialog_pick_media_0".equals(tag)) {
            return new DialogPickMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_media is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKPHOTO: {
          if ("layout/dialog_pick_photo_0".equals(tag)) {
            return new DialogPickPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new DialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETPAYPWD: {
          if ("layout/dialog_set_pay_pwd_0".equals(tag)) {
            return new DialogSetPayPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_pay_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTR: {
          if ("layout/dialog_str_0".equals(tag)) {
            return new DialogStrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_str is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if ("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEVERSION: {
          if ("layout/dialog_update_version_0".equals(tag)) {
            return new DialogUpdateVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEB: {
          if ("layout/dialog_web_0".equals(tag)) {
            return new DialogWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZHUANZHANGTIPS: {
          if ("layout/dialog_zhuanzhang_tips_0".equals(tag)) {
            return new DialogZhuanzhangTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zhuanzhang_tips is invalid. Received: " + tag);
        }
        // The diaolg spelling in this case must match the R field, the constant, the tag literal
        // and the class name. Changing it in only some of those places breaks either compilation
        // or the tag match.
        case  LAYOUT_DIAOLGLOGOUT: {
          if ("layout/diaolg_logout_0".equals(tag)) {
            return new DiaolgLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diaolg_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASE: {
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTRECORD: {
          if ("layout/fragment_gift_record_0".equals(tag)) {
            return new FragmentGiftRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_record is invalid. Received: " + tag);
        }
        // fragment_main_find at 146 and main_fragment_find at 204 use the same words in a
        // different order. The tags "layout/fragment_main_find_0" and
        // "layout/main_fragment_find_0" do not match each other.
        case  LAYOUT_FRAGMENTMAINFIND: {
          if ("layout/fragment_main_find_0".equals(tag)) {
            return new FragmentMainFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDLIST: {
          if ("layout/fragment_record_list_0".equals(tag)) {
            return new FragmentRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTFRIENDLIST: {
          if ("layout/gift_friend_list_0".equals(tag)) {
            return new GiftFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_friend_list is invalid. Received: " + tag);
        }
        // The digit is part of the layout name, so it comes before the "_0" suffix. The accepted
        // tag is "layout/gift_friend_list2_0", which is distinct from case 148's
        // "layout/gift_friend_list_0".
        case  LAYOUT_GIFTFRIENDLIST2: {
          if ("layout/gift_friend_list2_0".equals(tag)) {
            return new GiftFriendList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_friend_list2 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLE: {
          if ("layout/include_title_0".equals(tag)) {
            return new IncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAREACHOICE: {
          if ("layout/item_area_choice_0".equals(tag)) {
            return new ItemAreaChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_area_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATFACE: {
          if ("layout/item_chat_face_0".equals(tag)) {
            return new ItemChatFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSEARCH: {
          if ("layout/item_chat_search_0".equals(tag)) {
            return new ItemChatSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATWALLETMESSAGE: {
          if ("layout/item_chat_wallet_message_0".equals(tag)) {
            return new ItemChatWalletMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_wallet_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDDAY: {
          if ("layout/item_child_day_0".equals(tag)) {
            return new ItemChildDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLELIKE: {
          if ("layout/item_circle_like_0".equals(tag)) {
            return new ItemCircleLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLENEWS: {
          if ("layout/item_circle_news_0".equals(tag)) {
            return new ItemCircleNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEREPLY: {
          if ("layout/item_circle_reply_0".equals(tag)) {
            return new ItemCircleReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTICONCHAT: {
          if ("layout/item_emoticon_chat_0".equals(tag)) {
            return new ItemEmoticonChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoticon_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACEIMAGE: {
          if ("layout/item_face_image_0".equals(tag)) {
            return new ItemFaceImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDCIRCLE: {
          if ("layout/item_find_circle_0".equals(tag)) {
            return new ItemFindCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDHOME: {
          if ("layout/item_find_home_0".equals(tag)) {
            return new ItemFindHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDS: {
          if ("layout/item_friends_0".equals(tag)) {
            return new ItemFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDSCHOICE: {
          if ("layout/item_friends_choice_0".equals(tag)) {
            return new ItemFriendsChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friends_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDSGROUP: {
          if ("layout/item_friends_group_0".equals(tag)) {
            return new ItemFriendsGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friends_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDSNEW: {
          if ("layout/item_friends_new_0".equals(tag)) {
            return new ItemFriendsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friends_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFT: {
          if ("layout/item_gift_0".equals(tag)) {
            return new ItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTPIC: {
          if ("layout/item_gift_pic_0".equals(tag)) {
            return new ItemGiftPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTRECEIVER: {
          if ("layout/item_gift_receiver_0".equals(tag)) {
            return new ItemGiftReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDFACE: {
          if ("layout/item_grid_face_0".equals(tag)) {
            return new ItemGridFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPADMINISTRATORS: {
          if ("layout/item_group_administrators_0".equals(tag)) {
            return new ItemGroupAdministratorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_administrators is invalid. Received: " + tag);
        }
        // item_group_member, item_group_member_new and item_group_member_new2 take 172 to 174.
        // Each has its own binding class, so the three layouts must not share a case.
        case  LAYOUT_ITEMGROUPMEMBER: {
          if ("layout/item_group_member_0".equals(tag)) {
            return new ItemGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPMEMBERNEW: {
          if ("layout/item_group_member_new_0".equals(tag)) {
            return new ItemGroupMemberNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_member_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPMEMBERNEW2: {
          if ("layout/item_group_member_new2_0".equals(tag)) {
            return new ItemGroupMemberNew2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_member_new2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPMONTH: {
          if ("layout/item_group_month_0".equals(tag)) {
            return new ItemGroupMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPNEWS: {
          if ("layout/item_group_news_0".equals(tag)) {
            return new ItemGroupNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOT: {
          if ("layout/item_hot_0".equals(tag)) {
            return new ItemHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEMSG: {
          if ("layout/item_image_msg_0".equals(tag)) {
            return new ItemImageMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            return new ItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINRECORD: {
          if ("layout/item_login_record_0".equals(tag)) {
            return new ItemLoginRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_record is invalid. Received: " + tag);
        }
        // item_main_news at 181 and main_fragment_news at 207 are different resources with
        // different tags and classes.
        case  LAYOUT_ITEMMAINNEWS: {
          if ("layout/item_main_news_0".equals(tag)) {
            return new ItemMainNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGERFOOTER: {
          if ("layout/item_manager_footer_0".equals(tag)) {
            return new ItemManagerFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manager_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGERHEADER: {
          if ("layout/item_manager_header_0".equals(tag)) {
            return new ItemManagerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manager_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINECOLLECT: {
          if ("layout/item_mine_collect_0".equals(tag)) {
            return new ItemMineCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAIL: {
          if ("layout/item_order_detail_0".equals(tag)) {
            return new ItemOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONEFRIENDS: {
          if ("layout/item_phone_friends_0".equals(tag)) {
            return new ItemPhoneFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPCHAT: {
          if ("layout/item_pop_chat_0".equals(tag)) {
            return new ItemPopChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKMEMBER: {
          if ("layout/item_rank_member_0".equals(tag)) {
            return new ItemRankMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELEASEIMAGE: {
          if ("layout/item_release_image_0".equals(tag)) {
            return new ItemReleaseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_release_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTREASON: {
          if ("layout/item_result_reason_0".equals(tag)) {
            return new ItemResultReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHIMAGE: {
          if ("layout/item_search_image_0".equals(tag)) {
            return new ItemSearchImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTMEMBER: {
          if ("layout/item_select_member_0".equals(tag)) {
            return new ItemSelectMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTR: {
          if ("layout/item_str_0".equals(tag)) {
            return new ItemStrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_str is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMNEWS: {
          if ("layout/item_system_news_0".equals(tag)) {
            return new ItemSystemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTMSG: {
          if ("layout/item_text_msg_0".equals(tag)) {
            return new ItemTextMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOMSG: {
          if ("layout/item_video_msg_0".equals(tag)) {
            return new ItemVideoMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETACTION: {
          if ("layout/item_wallet_action_0".equals(tag)) {
            return new ItemWalletActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_action is invalid. Received: " + tag);
        }
        // This label is 212 although it sits between cases 197 and 198; Java case labels need not
        // be ordered or contiguous.
        case  LAYOUT_ITEMWALLETCARD: {
          if ("layout/item_wallet_card_0".equals(tag)) {
            return new ItemWalletCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETDETAIL: {
          if ("layout/item_wallet_detail_0".equals(tag)) {
            return new ItemWalletDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETDETAILGROUP: {
          if ("layout/item_wallet_detail_group_0".equals(tag)) {
            return new ItemWalletDetailGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_detail_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDELETELIST: {
          if ("layout/layout_delete_list_0".equals(tag)) {
            return new LayoutDeleteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delete_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFACE: {
          if ("layout/layout_face_0".equals(tag)) {
            return new LayoutFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_face is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORMALLIST: {
          if ("layout/layout_normal_list_0".equals(tag)) {
            return new LayoutNormalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_list is invalid. Received: " + tag);
        }
        // This is the main_fragment_find case, 204, not fragment_main_find, 146; the tag literal
        // is what tells them apart at run time.
        case  LAYOUT_MAINFRAGMENTFIND: {
          if ("layout/main_fragment_find_0".equals(tag)) {
            return new MainFragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTFRIENDS: {
          if ("layout/main_fragment_friends_0".equals(tag)) {
            return new MainFragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMINE: {
          if ("layout/main_fragment_mine_0".equals(tag)) {
            return new MainFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTNEWS: {
          if ("layout/main_fragment_news_0".equals(tag)) {
            return new MainFragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYPASSWORD: {
          if ("layout/pay_password_0".equals(tag)) {
            return new PayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCHATDETAIL: {
          if ("layout/pop_chat_detail_0".equals(tag)) {
            return new PopChatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_chat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCHOICETIME: {
          if ("layout/pop_choice_time_0".equals(tag)) {
            return new PopChoiceTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_choice_time is invalid. Received: " + tag);
        }
        // Last layout of the 1 to 211 run; the case after it handles 213.
        case  LAYOUT_POPUPWALLETSCREENCATEGORY: {
          if ("layout/popup_wallet_screen_category_0".equals(tag)) {
            return new PopupWalletScreenCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_wallet_screen_category is invalid. Received: " + tag);
        }
        // Case for number 213, reached only because its layout id is also put in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_ACTIVITYCIRCLEDETAIL: {
          if ("layout/activity_circle_detail_0".equals(tag)) {
            // The binding class is named by its full package name, since it is not among the
            // imports at the top; both forms name the same type.
            return new com.briberio.im.databinding.ActivityCircleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. A null result tells the
    // caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for bindings built from several root views. It performs the same lookup and null-tag
   * check as the single-view version, but reads only the first view's tag. Its switch lists no
   * layout, so for any input it either returns null or throws on a null tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same R.layout-to-number lookup as the single-view overload; ids not in the table skip to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0]'s tag is examined; the other elements of the array are not read by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so a known layout with a valid tag still leaves the switch
      // without a result and reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a "layout/<name>_0" tag into its R.layout id,
   * or 0 for a null or unknown tag. Example: "layout/item_wallet_card_0" gives
   * R.layout.item_wallet_card, while "layout/item_wallet_card_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag gives 0 without initialising InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that nested class, which fills the
    // map once; later calls reuse the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, so an absent tag maps to 0 instead of
    // throwing a NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id to its name through InnerBrLookup. Only id 0 has a name,
   * "_all"; any other id returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, holding one mapper: the data binding library's base adapters
   * mapper. That gives the library one more mapper to consult for lookups this class answers with
   * null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table of binding-variable names; it is initialised the first time
   * convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The 2 is only an initial capacity; one entry is stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only binding id this mapper names, as "_all"; every other id has no entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map. As a nested static class it is initialised when getLayoutId
   * first reads sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 211 is only the initial capacity; HashMap resizes as entries are added, so all 213 below
     * fit. The keys are the same strings getDataBinder compares against, so a tag spelled
     * differently here would resolve in getLayoutId yet be rejected by getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(211);

    static {
      // Each entry reverses one put in INTERNAL_LAYOUT_ID_LOOKUP, using the tag literal of the
      // matching case. For example, "layout/activity_add_friends_0" maps to
      // R.layout.activity_add_friends, which maps on to 1. A duplicate key would silently
      // overwrite, keeping only the later value.
      sKeys.put("layout/activity_add_friends_0", com.briberio.im.R.layout.activity_add_friends);
      sKeys.put("layout/activity_add_group_confirm_0", com.briberio.im.R.layout.activity_add_group_confirm);
      sKeys.put("layout/activity_area_choice_0", com.briberio.im.R.layout.activity_area_choice);
      sKeys.put("layout/activity_authentication_0", com.briberio.im.R.layout.activity_authentication);
      sKeys.put("layout/activity_authentication_bank_0", com.briberio.im.R.layout.activity_authentication_bank);
      sKeys.put("layout/activity_authentication_cancel_idcard_0", com.briberio.im.R.layout.activity_authentication_cancel_idcard);
      sKeys.put("layout/activity_authentication_cancel_password_0", com.briberio.im.R.layout.activity_authentication_cancel_password);
      sKeys.put("layout/activity_authentication_cancel_phone_0", com.briberio.im.R.layout.activity_authentication_cancel_phone);
      sKeys.put("layout/activity_authentication_cancel_state_0", com.briberio.im.R.layout.activity_authentication_cancel_state);
      sKeys.put("layout/activity_authentication_cancel_way_0", com.briberio.im.R.layout.activity_authentication_cancel_way);
      sKeys.put("layout/activity_authentication_info_0", com.briberio.im.R.layout.activity_authentication_info);
      sKeys.put("layout/activity_authentication_notice_0", com.briberio.im.R.layout.activity_authentication_notice);
      sKeys.put("layout/activity_authentication_phone_0", com.briberio.im.R.layout.activity_authentication_phone);
      sKeys.put("layout/activity_authentication_status_0", com.briberio.im.R.layout.activity_authentication_status);
      sKeys.put("layout/activity_bank_card_info_0", com.briberio.im.R.layout.activity_bank_card_info);
      sKeys.put("layout/activity_bank_list_0", com.briberio.im.R.layout.activity_bank_list);
      sKeys.put("layout/activity_bank_name_0", com.briberio.im.R.layout.activity_bank_name);
      sKeys.put("layout/activity_bank_phone_0", com.briberio.im.R.layout.activity_bank_phone);
      sKeys.put("layout/activity_bank_psd_0", com.briberio.im.R.layout.activity_bank_psd);
      sKeys.put("layout/activity_base_0", com.briberio.im.R.layout.activity_base);
      sKeys.put("layout/activity_bind_third_account_0", com.briberio.im.R.layout.activity_bind_third_account);
      sKeys.put("layout/activity_black_0", com.briberio.im.R.layout.activity_black);
      sKeys.put("layout/activity_change_account_0", com.briberio.im.R.layout.activity_change_account);
      sKeys.put("layout/activity_change_str_0", com.briberio.im.R.layout.activity_change_str);
      sKeys.put("layout/activity_chat_more_0", com.briberio.im.R.layout.activity_chat_more);
      sKeys.put("layout/activity_chat_video_0", com.briberio.im.R.layout.activity_chat_video);
      sKeys.put("layout/activity_chat_voice_0", com.briberio.im.R.layout.activity_chat_voice);
      sKeys.put("layout/activity_choice_friends_0", com.briberio.im.R.layout.activity_choice_friends);
      sKeys.put("layout/activity_circle_range_0", com.briberio.im.R.layout.activity_circle_range);
      sKeys.put("layout/activity_circle_release_0", com.briberio.im.R.layout.activity_circle_release);
      sKeys.put("layout/activity_complain_0", com.briberio.im.R.layout.activity_complain);
      sKeys.put("layout/activity_complain_notice_0", com.briberio.im.R.layout.activity_complain_notice);
      sKeys.put("layout/activity_complain_ok_0", com.briberio.im.R.layout.activity_complain_ok);
      sKeys.put("layout/activity_delete_account_0", com.briberio.im.R.layout.activity_delete_account);
      sKeys.put("layout/activity_delete_agreement_0", com.briberio.im.R.layout.activity_delete_agreement);
      sKeys.put("layout/activity_delete_result_0", com.briberio.im.R.layout.activity_delete_result);
      sKeys.put("layout/activity_ewm_zz_0", com.briberio.im.R.layout.activity_ewm_zz);
      sKeys.put("layout/activity_face_manager_0", com.briberio.im.R.layout.activity_face_manager);
      sKeys.put("layout/activity_find_hot_0", com.briberio.im.R.layout.activity_find_hot);
      sKeys.put("layout/activity_forbidden_time_0", com.briberio.im.R.layout.activity_forbidden_time);
      sKeys.put("layout/activity_forget_psd_0", com.briberio.im.R.layout.activity_forget_psd);
      sKeys.put("layout/activity_friend_more_0", com.briberio.im.R.layout.activity_friend_more);
      sKeys.put("layout/activity_friends_new_detail_0", com.briberio.im.R.layout.activity_friends_new_detail);
      sKeys.put("layout/activity_friends_search_0", com.briberio.im.R.layout.activity_friends_search);
      sKeys.put("layout/activity_frozen_0", com.briberio.im.R.layout.activity_frozen);
      sKeys.put("layout/activity_frozen_account_0", com.briberio.im.R.layout.activity_frozen_account);
      sKeys.put("layout/activity_frozen_state_0", com.briberio.im.R.layout.activity_frozen_state);
      sKeys.put("layout/activity_frozen_way_0", com.briberio.im.R.layout.activity_frozen_way);
      sKeys.put("layout/activity_gift_detail_0", com.briberio.im.R.layout.activity_gift_detail);
      sKeys.put("layout/activity_gift_group_0", com.briberio.im.R.layout.activity_gift_group);
      sKeys.put("layout/activity_gift_record_0", com.briberio.im.R.layout.activity_gift_record);
      sKeys.put("layout/activity_gift_single_0", com.briberio.im.R.layout.activity_gift_single);
      sKeys.put("layout/activity_group_add_notice_0", com.briberio.im.R.layout.activity_group_add_notice);
      sKeys.put("layout/activity_group_info_0", com.briberio.im.R.layout.activity_group_info);
      sKeys.put("layout/activity_group_manager_0", com.briberio.im.R.layout.activity_group_manager);
      sKeys.put("layout/activity_group_member_0", com.briberio.im.R.layout.activity_group_member);
      sKeys.put("layout/activity_group_news_0", com.briberio.im.R.layout.activity_group_news);
      sKeys.put("layout/activity_group_news_detail_0", com.briberio.im.R.layout.activity_group_news_detail);
      sKeys.put("layout/activity_group_news_list_0", com.briberio.im.R.layout.activity_group_news_list);
      sKeys.put("layout/activity_group_rank_set_0", com.briberio.im.R.layout.activity_group_rank_set);
      sKeys.put("layout/activity_image_preview_0", com.briberio.im.R.layout.activity_image_preview);
      sKeys.put("layout/activity_level_0", com.briberio.im.R.layout.activity_level);
      sKeys.put("layout/activity_location_map_0", com.briberio.im.R.layout.activity_location_map);
      sKeys.put("layout/activity_location_send_0", com.briberio.im.R.layout.activity_location_send);
      sKeys.put("layout/activity_login_0", com.briberio.im.R.layout.activity_login);
      sKeys.put("layout/activity_login_pc_0", com.briberio.im.R.layout.activity_login_pc);
      sKeys.put("layout/activity_login_record_0", com.briberio.im.R.layout.activity_login_record);
      sKeys.put("layout/activity_manager_forbidden_words_0", com.briberio.im.R.layout.activity_manager_forbidden_words);
      sKeys.put("layout/activity_manager_group_member_0", com.briberio.im.R.layout.activity_manager_group_member);
      sKeys.put("layout/activity_manager_list_0", com.briberio.im.R.layout.activity_manager_list);
      sKeys.put("layout/activity_mine_data_0", com.briberio.im.R.layout.activity_mine_data);
      sKeys.put("layout/activity_mine_tag_0", com.briberio.im.R.layout.activity_mine_tag);
      sKeys.put("layout/activity_money_ewm_0", com.briberio.im.R.layout.activity_money_ewm);
      sKeys.put("layout/activity_nickname_0", com.briberio.im.R.layout.activity_nickname);
      sKeys.put("layout/activity_order_complain_0", com.briberio.im.R.layout.activity_order_complain);
      sKeys.put("layout/activity_order_complain_result_0", com.briberio.im.R.layout.activity_order_complain_result);
      sKeys.put("layout/activity_order_detail_0", com.briberio.im.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_question_0", com.briberio.im.R.layout.activity_order_question);
      sKeys.put("layout/activity_pay_ok_0", com.briberio.im.R.layout.activity_pay_ok);
      sKeys.put("layout/activity_pay_pwd_0", com.briberio.im.R.layout.activity_pay_pwd);
      sKeys.put("layout/activity_photo_0", com.briberio.im.R.layout.activity_photo);
      sKeys.put("layout/activity_recycle_0", com.briberio.im.R.layout.activity_recycle);
      sKeys.put("layout/activity_recycle_nospace_0", com.briberio.im.R.layout.activity_recycle_nospace);
      sKeys.put("layout/activity_recycle_white_0", com.briberio.im.R.layout.activity_recycle_white);
      sKeys.put("layout/activity_register_0", com.briberio.im.R.layout.activity_register);
      sKeys.put("layout/activity_search_chat_0", com.briberio.im.R.layout.activity_search_chat);
      sKeys.put("layout/activity_search_image_0", com.briberio.im.R.layout.activity_search_image);
      sKeys.put("layout/activity_set_0", com.briberio.im.R.layout.activity_set);
      sKeys.put("layout/activity_set_circle_0", com.briberio.im.R.layout.activity_set_circle);
      sKeys.put("layout/activity_set_new_psd_0", com.briberio.im.R.layout.activity_set_new_psd);
      sKeys.put("layout/activity_set_problem_0", com.briberio.im.R.layout.activity_set_problem);
      sKeys.put("layout/activity_set_user_0", com.briberio.im.R.layout.activity_set_user);
      sKeys.put("layout/activity_show_image_0", com.briberio.im.R.layout.activity_show_image);
      sKeys.put("layout/activity_third_pas_0", com.briberio.im.R.layout.activity_third_pas);
      sKeys.put("layout/activity_third_phone_0", com.briberio.im.R.layout.activity_third_phone);
      sKeys.put("layout/activity_transfer_id_0", com.briberio.im.R.layout.activity_transfer_id);
      sKeys.put("layout/activity_transfer_way_0", com.briberio.im.R.layout.activity_transfer_way);
      sKeys.put("layout/activity_transmit_message_0", com.briberio.im.R.layout.activity_transmit_message);
      sKeys.put("layout/activity_unfrozen_0", com.briberio.im.R.layout.activity_unfrozen);
      sKeys.put("layout/activity_user_pas_0", com.briberio.im.R.layout.activity_user_pas);
      sKeys.put("layout/activity_user_phone_0", com.briberio.im.R.layout.activity_user_phone);
      sKeys.put("layout/activity_wallet_0", com.briberio.im.R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_detail_0", com.briberio.im.R.layout.activity_wallet_detail);
      sKeys.put("layout/activity_wallet_forget_0", com.briberio.im.R.layout.activity_wallet_forget);
      sKeys.put("layout/activity_wallet_forget_data_0", com.briberio.im.R.layout.activity_wallet_forget_data);
      sKeys.put("layout/activity_wallet_in_0", com.briberio.im.R.layout.activity_wallet_in);
      sKeys.put("layout/activity_wallet_in_new_0", com.briberio.im.R.layout.activity_wallet_in_new);
      sKeys.put("layout/activity_wallet_left_0", com.briberio.im.R.layout.activity_wallet_left);
      sKeys.put("layout/activity_wallet_new_card_0", com.briberio.im.R.layout.activity_wallet_new_card);
      sKeys.put("layout/activity_wallet_out_0", com.briberio.im.R.layout.activity_wallet_out);
      sKeys.put("layout/activity_wallet_phone_code_0", com.briberio.im.R.layout.activity_wallet_phone_code);
      sKeys.put("layout/activity_wallet_update_0", com.briberio.im.R.layout.activity_wallet_update);
      sKeys.put("layout/activity_web_url_0", com.briberio.im.R.layout.activity_web_url);
      sKeys.put("layout/activity_webview_0", com.briberio.im.R.layout.activity_webview);
      sKeys.put("layout/activity_withdraw_record_0", com.briberio.im.R.layout.activity_withdraw_record);
      sKeys.put("layout/activity_zhuanzhang_0", com.briberio.im.R.layout.activity_zhuanzhang);
      sKeys.put("layout/activity_zhuanzhuang_detail_0", com.briberio.im.R.layout.activity_zhuanzhuang_detail);
      sKeys.put("layout/chat_authentication_message_0", com.briberio.im.R.layout.chat_authentication_message);
      sKeys.put("layout/chat_complain_message_0", com.briberio.im.R.layout.chat_complain_message);
      sKeys.put("layout/chat_gift_open_0", com.briberio.im.R.layout.chat_gift_open);
      sKeys.put("layout/chat_location_message_0", com.briberio.im.R.layout.chat_location_message);
      sKeys.put("layout/chat_wallet_message_0", com.briberio.im.R.layout.chat_wallet_message);
      sKeys.put("layout/choose_pay_bank_0", com.briberio.im.R.layout.choose_pay_bank);
      sKeys.put("layout/choose_pay_way_0", com.briberio.im.R.layout.choose_pay_way);
      sKeys.put("layout/dialog_black_selector_0", com.briberio.im.R.layout.dialog_black_selector);
      sKeys.put("layout/dialog_call_0", com.briberio.im.R.layout.dialog_call);
      sKeys.put("layout/dialog_clear_chat_0", com.briberio.im.R.layout.dialog_clear_chat);
      sKeys.put("layout/dialog_delete_friend_0", com.briberio.im.R.layout.dialog_delete_friend);
      sKeys.put("layout/dialog_gift_pay_0", com.briberio.im.R.layout.dialog_gift_pay);
      sKeys.put("layout/dialog_group_news_0", com.briberio.im.R.layout.dialog_group_news);
      sKeys.put("layout/dialog_main_news_add_0", com.briberio.im.R.layout.dialog_main_news_add);
      sKeys.put("layout/dialog_member_title_0", com.briberio.im.R.layout.dialog_member_title);
      sKeys.put("layout/dialog_pay_pwd_0", com.briberio.im.R.layout.dialog_pay_pwd);
      sKeys.put("layout/dialog_pick_media_0", com.briberio.im.R.layout.dialog_pick_media);
      sKeys.put("layout/dialog_pick_photo_0", com.briberio.im.R.layout.dialog_pick_photo);
      sKeys.put("layout/dialog_protocol_0", com.briberio.im.R.layout.dialog_protocol);
      sKeys.put("layout/dialog_set_pay_pwd_0", com.briberio.im.R.layout.dialog_set_pay_pwd);
      sKeys.put("layout/dialog_str_0", com.briberio.im.R.layout.dialog_str);
      sKeys.put("layout/dialog_tips_0", com.briberio.im.R.layout.dialog_tips);
      sKeys.put("layout/dialog_update_version_0", com.briberio.im.R.layout.dialog_update_version);
      sKeys.put("layout/dialog_web_0", com.briberio.im.R.layout.dialog_web);
      sKeys.put("layout/dialog_zhuanzhang_tips_0", com.briberio.im.R.layout.dialog_zhuanzhang_tips);
      // The key keeps the diaolg spelling so that it equals the literal that case 143 checks.
      sKeys.put("layout/diaolg_logout_0", com.briberio.im.R.layout.diaolg_logout);
      sKeys.put("layout/fragment_base_0", com.briberio.im.R.layout.fragment_base);
      sKeys.put("layout/fragment_gift_record_0", com.briberio.im.R.layout.fragment_gift_record);
      sKeys.put("layout/fragment_main_find_0", com.briberio.im.R.layout.fragment_main_find);
      sKeys.put("layout/fragment_record_list_0", com.briberio.im.R.layout.fragment_record_list);
      sKeys.put("layout/gift_friend_list_0", com.briberio.im.R.layout.gift_friend_list);
      // "layout/gift_friend_list2_0" and "layout/gift_friend_list_0" are distinct keys, so each
      // tag resolves to its own resource id.
      sKeys.put("layout/gift_friend_list2_0", com.briberio.im.R.layout.gift_friend_list2);
      sKeys.put("layout/include_title_0", com.briberio.im.R.layout.include_title);
      sKeys.put("layout/item_area_choice_0", com.briberio.im.R.layout.item_area_choice);
      sKeys.put("layout/item_chat_face_0", com.briberio.im.R.layout.item_chat_face);
      sKeys.put("layout/item_chat_search_0", com.briberio.im.R.layout.item_chat_search);
      sKeys.put("layout/item_chat_wallet_message_0", com.briberio.im.R.layout.item_chat_wallet_message);
      sKeys.put("layout/item_child_day_0", com.briberio.im.R.layout.item_child_day);
      sKeys.put("layout/item_circle_like_0", com.briberio.im.R.layout.item_circle_like);
      sKeys.put("layout/item_circle_news_0", com.briberio.im.R.layout.item_circle_news);
      sKeys.put("layout/item_circle_reply_0", com.briberio.im.R.layout.item_circle_reply);
      sKeys.put("layout/item_emoticon_chat_0", com.briberio.im.R.layout.item_emoticon_chat);
      sKeys.put("layout/item_face_image_0", com.briberio.im.R.layout.item_face_image);
      sKeys.put("layout/item_find_circle_0", com.briberio.im.R.layout.item_find_circle);
      sKeys.put("layout/item_find_home_0", com.briberio.im.R.layout.item_find_home);
      sKeys.put("layout/item_friends_0", com.briberio.im.R.layout.item_friends);
      sKeys.put("layout/item_friends_choice_0", com.briberio.im.R.layout.item_friends_choice);
      sKeys.put("layout/item_friends_group_0", com.briberio.im.R.layout.item_friends_group);
      sKeys.put("layout/item_friends_new_0", com.briberio.im.R.layout.item_friends_new);
      sKeys.put("layout/item_gift_0", com.briberio.im.R.layout.item_gift);
      sKeys.put("layout/item_gift_pic_0", com.briberio.im.R.layout.item_gift_pic);
      sKeys.put("layout/item_gift_receiver_0", com.briberio.im.R.layout.item_gift_receiver);
      sKeys.put("layout/item_grid_face_0", com.briberio.im.R.layout.item_grid_face);
      sKeys.put("layout/item_group_administrators_0", com.briberio.im.R.layout.item_group_administrators);
      sKeys.put("layout/item_group_member_0", com.briberio.im.R.layout.item_group_member);
      sKeys.put("layout/item_group_member_new_0", com.briberio.im.R.layout.item_group_member_new);
      sKeys.put("layout/item_group_member_new2_0", com.briberio.im.R.layout.item_group_member_new2);
      sKeys.put("layout/item_group_month_0", com.briberio.im.R.layout.item_group_month);
      sKeys.put("layout/item_group_news_0", com.briberio.im.R.layout.item_group_news);
      sKeys.put("layout/item_hot_0", com.briberio.im.R.layout.item_hot);
      sKeys.put("layout/item_image_msg_0", com.briberio.im.R.layout.item_image_msg);
      sKeys.put("layout/item_location_0", com.briberio.im.R.layout.item_location);
      sKeys.put("layout/item_login_record_0", com.briberio.im.R.layout.item_login_record);
      sKeys.put("layout/item_main_news_0", com.briberio.im.R.layout.item_main_news);
      sKeys.put("layout/item_manager_footer_0", com.briberio.im.R.layout.item_manager_footer);
      sKeys.put("layout/item_manager_header_0", com.briberio.im.R.layout.item_manager_header);
      sKeys.put("layout/item_mine_collect_0", com.briberio.im.R.layout.item_mine_collect);
      sKeys.put("layout/item_order_detail_0", com.briberio.im.R.layout.item_order_detail);
      sKeys.put("layout/item_phone_friends_0", com.briberio.im.R.layout.item_phone_friends);
      sKeys.put("layout/item_pop_chat_0", com.briberio.im.R.layout.item_pop_chat);
      sKeys.put("layout/item_rank_member_0", com.briberio.im.R.layout.item_rank_member);
      sKeys.put("layout/item_release_image_0", com.briberio.im.R.layout.item_release_image);
      sKeys.put("layout/item_result_reason_0", com.briberio.im.R.layout.item_result_reason);
      sKeys.put("layout/item_search_image_0", com.briberio.im.R.layout.item_search_image);
      sKeys.put("layout/item_select_member_0", com.briberio.im.R.layout.item_select_member);
      sKeys.put("layout/item_str_0", com.briberio.im.R.layout.item_str);
      sKeys.put("layout/item_system_news_0", com.briberio.im.R.layout.item_system_news);
      sKeys.put("layout/item_text_msg_0", com.briberio.im.R.layout.item_text_msg);
      sKeys.put("layout/item_video_msg_0", com.briberio.im.R.layout.item_video_msg);
      sKeys.put("layout/item_wallet_action_0", com.briberio.im.R.layout.item_wallet_action);
      // item_wallet_card's tag resolves to its R.layout id here, and that id resolves to 212 in
      // the other table, which completes the round trip for this layout.
      sKeys.put("layout/item_wallet_card_0", com.briberio.im.R.layout.item_wallet_card);
      sKeys.put("layout/item_wallet_detail_0", com.briberio.im.R.layout.item_wallet_detail);
      sKeys.put("layout/item_wallet_detail_group_0", com.briberio.im.R.layout.item_wallet_detail_group);
      sKeys.put("layout/layout_delete_list_0", com.briberio.im.R.layout.layout_delete_list);
      sKeys.put("layout/layout_empty_0", com.briberio.im.R.layout.layout_empty);
      sKeys.put("layout/layout_face_0", com.briberio.im.R.layout.layout_face);
      sKeys.put("layout/layout_normal_list_0", com.briberio.im.R.layout.layout_normal_list);
      sKeys.put("layout/main_fragment_find_0", com.briberio.im.R.layout.main_fragment_find);
      sKeys.put("layout/main_fragment_friends_0", com.briberio.im.R.layout.main_fragment_friends);
      sKeys.put("layout/main_fragment_mine_0", com.briberio.im.R.layout.main_fragment_mine);
      sKeys.put("layout/main_fragment_news_0", com.briberio.im.R.layout.main_fragment_news);
      sKeys.put("layout/pay_password_0", com.briberio.im.R.layout.pay_password);
      sKeys.put("layout/pop_chat_detail_0", com.briberio.im.R.layout.pop_chat_detail);
      sKeys.put("layout/pop_choice_time_0", com.briberio.im.R.layout.pop_choice_time);
      sKeys.put("layout/popup_wallet_screen_category_0", com.briberio.im.R.layout.popup_wallet_screen_category);
      // Like every other entry, this key must match its switch literal, and its id must be the one
      // put with LAYOUT_ACTIVITYCIRCLEDETAIL.
      sKeys.put("layout/activity_circle_detail_0", com.briberio.im.R.layout.activity_circle_detail);
    }
  }
}
