/*
 * Lists the members of one group whose rank title the current user may set, and sends new titles
 * to the server. onCreate reads the group id from the intent. getMembers then asks the IM SDK for
 * the user's own role and filters the locally cached member list down to those ranked below it,
 * plus the user. In normal mode a tap opens a text-entry screen, and onActivityResult sends the
 * returned title for the tapped member; in multi-select mode taps toggle entries in selectList and
 * the edit button passes a comma-joined id list to SetMemberTitleDialog. Each row, when bound,
 * asks the SDK for its member at most once per five seconds and writes any differences into Realm.
 */
package com.briberio.im.activity.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberRoleType;
import com.tencent.TIMGroupSelfInfo;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.databinding.ActivityGroupRankSetBinding;
import com.briberio.im.databinding.ItemRankMemberBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.widget.CommItemDecoration;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import io.realm.Realm;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;

/**
 * 群管理:设置头衔
 */
public class GroupRankSetActivity extends BaseActivity<ActivityGroupRankSetBinding> implements
	OnItemClickListener, View.OnClickListener,SetMemberTitleDialog.OnUpdateListener {
	
	private String identify;
	private RankAdapter rankAdapter;
	/**
	 * Members picked in multi-select mode; cleared every time the mode is toggled, and read by
	 * RankHolder to tick each row's checkbox.
	 */
	private List<GroupMemberInfo> selectList = new ArrayList<>();
	/**
	 * True while multi-select mode is on; RankHolder shows checkboxes only then, and onItemClick
	 * toggles selection instead of opening the title editor.
	 */
	boolean showSelect = false;
	
	/**
	 * Created lazily by showUpdateDialog and reused afterwards, so its listener is attached only
	 * once.
	 */
	private SetMemberTitleDialog memberTitleDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_rank_set);
		identify = getIntent().getStringExtra("identify");
		
		// The right title button starts as the multi-select toggle; onClick swaps its text between
		// entering and cancelling the mode.
		setTitleRightText("多选", Color.WHITE, 14);
		getTitleRightView().setOnClickListener(this);
		bindingView.cancelTextView.setOnClickListener(this);
		bindingView.deleteTextView.setOnClickListener(this);
		
		rankAdapter = new RankAdapter();
		bindingView.rankRecyclerView.setAdapter(rankAdapter);
		rankAdapter.setMOnItemClickListener(this);
		bindingView.rankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		bindingView.rankRecyclerView.addItemDecoration(CommItemDecoration.createVertical(this, getResources().getColor(R.color.color_line), 1));
		
		getMembers();
	}
	
	private void getMembers() {
		TIMGroupManager.getInstance().getSelfInfo(identify, new TIMValueCallBack<TIMGroupSelfInfo>() {
			@Override
			public void onSuccess(TIMGroupSelfInfo info) {
				TIMGroupMemberRoleType role = info.getRole();
				// Maps the own role onto the same 0/1/2 scale as GroupMemberInfo.getManager, so an
				// admin (1) sees plain members (0) and an owner (2) sees admins and members.
				int roleLevel = 0;
				switch (role) {
					case Owner:
						roleLevel = 2;
						break;
					case Admin:
						roleLevel = 1;
						break;
					case Normal:
					default:
						roleLevel = 0;
						break;
				}
				List<GroupMemberInfo> groupMemberList = MemberManager.getGroupMemberList(identify);
				List<GroupMemberInfo> list = new ArrayList<>();
				for (GroupMemberInfo member : groupMemberList) {
					// Members strictly below the own level are kept, and the current user is added
					// through the else branch even though their level is not lower, so a plain
					// member sees only themself.
					if (member.getManager() < roleLevel) {
						list.add(member);
					} else if (member.getIdentify().equals(UserManager.getIdentify())) {
						list.add(member);
					}
				}
				// Sorts by manager level descending, e.g. levels [0, 2, 1] become [2, 1, 0].
				Collections.sort(list, (g1, g2) -> Integer.compare(g2.getManager(), g1.getManager()));
				rankAdapter.setList(list);
			}
			
			@Override
			public void onError(int code, String msg) {
			}
		});
	}
	
	@Override
	public void onItemClick(ZZAdapter<?> adapter, View view, int position) {
		GroupMemberInfo item = (GroupMemberInfo) adapter.getItem(position);
		if (showSelect) {
			if (selectList.contains(item)) {
				selectList.remove(item);
			} else {
				selectList.add(item);
			}
			// Only the tapped row is rebound to update its checkbox, then the select-all label is
			// recomputed from the new selection size.
			rankAdapter.notifyItemChanged(position);
			updateSelectText();
		} else {
			// Kept for onActivityResult, because changeMemberRank sends the title for this member.
			memberInfo = item;
			Intent intent = new Intent(this, ChangeNameActivity.class);
			intent.putExtra("hint", "请输入成员的头衔(5字以内)");
			intent.putExtra("title", "设置成员头衔");
			intent.putExtra("rightText", "保存");
			intent.putExtra("content", "");
			intent.putExtra("rightColor",0);
			intent.putExtra("maxEms",5);
			// Request code 208 is matched in onActivityResult; the extras set up
			// ChangeNameActivity as an empty title field limited to five characters.
			startActivityForResult(intent, 208);
		}
	}
	
	private GroupMemberInfo memberInfo;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled edit or a result without data leaves every title unchanged.
		if (resultCode != RESULT_OK || data == null) return;
		switch (requestCode) {
			case 208:
				String title = data.getStringExtra("result_str");
				changeMemberRank(title);
				rankAdapter.notifyDataSetChanged();
				break;
		}
	}
	
	/**
	 * Posts the group's service id, the service id of memberInfo and the new title as multipart
	 * text fields, so memberInfo must already hold the tapped member when the result arrives.
	 */
	private void changeMemberRank(String title) {
		List<MultipartBody.Part> parts = new ArrayList<>();
		parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId",Utils.getServiceGroupId(identify)));
		parts.add(MultipartBodyUtil.toRequestBodyOfText("linkIds",Utils.getServiceUserId(memberInfo.getIdentify())));
		parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword",title));
		HttpMethods.getInstance().updateMemberRank(parts,new HttpObserver<StrEntity>(){
			@Override
			public void onNext(StrEntity data) {
				rankAdapter.notifyDataSetChanged();
				ZZToast.showOk(data.getMsg());
			}
		});
	}
	
	/**
	 * The label offers deselect-all only when every listed member is selected, e.g. 4 selected of
	 * 4; with 3 of 4 it offers select-all.
	 */
	private void updateSelectText() {
		bindingView.cancelTextView.setText(selectList.size() == rankAdapter.getCount() ? "取消全选" : "全选");
	}
	
	private void showUpdateDialog(String ids) {
		if (memberTitleDialog == null) {
			memberTitleDialog = new SetMemberTitleDialog(this, Utils.getServiceGroupId(identify));
			memberTitleDialog.setOnUpdateListener(this);
		}
		memberTitleDialog.setIds(ids);
		memberTitleDialog.show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_right://多选
				// With no members listed, multi-select mode cannot be entered.
				if(rankAdapter.isEmpty()) return;
				// Selection is reset both on entering and on leaving the mode, so each new
				// multi-select starts empty.
				selectList.clear();
				showSelect = !showSelect;
				if (showSelect) {
					setTitleRightText("取消",Color.WHITE,14);
					bindingView.deleteLayout.setVisibility(View.VISIBLE);
				} else{
					setTitleRightText("多选",Color.WHITE,14);
					bindingView.deleteLayout.setVisibility(View.GONE);
				}
				rankAdapter.notifyDataSetChanged();
				updateSelectText();
				
				break;
			case R.id.cancel_textView: //全选
				// Works as a toggle: when all are selected it clears them; otherwise it replaces
				// the selection with the whole adapter list.
				if (selectList.size() == rankAdapter.getCount()) {
					selectList.clear();
				} else {
					selectList.clear();
					List<GroupMemberInfo> list = rankAdapter.getList();
					if (list != null)
						selectList.addAll(list);
				}
				rankAdapter.notifyDataSetChanged();
				updateSelectText();
				break;
			case R.id.delete_textView: //编辑头衔
				if (selectList.isEmpty()){
					ZZToast.showInfo("请选择更改头衔的成员");
				} else {
					// Builds comma-separated service user ids, e.g. two members give "id1,id2"
					// with no leading comma, because a comma is added only once userIds is
					// non-empty.
					String userIds = "";
					for (GroupMemberInfo member : selectList) {
						userIds+=userIds.length()>0?","+Utils.getServiceUserId(member.getIdentify()):Utils.getServiceUserId(member.getIdentify());
					}
					showUpdateDialog(userIds);
				}
				break;
		}
	}
	/**
	 * Called by SetMemberTitleDialog after an update succeeds; clicking the title button in code
	 * toggles multi-select mode off and clears the selection.
	 */
	@Override
	public void onSuccess(String result) {
		getTitleRightView().performClick();
	}
	
	@Override
	public void onItemLongClick(ZZAdapter<?> adapter, View view, int position) {
	
	}
	
	class RankAdapter extends ZZAdapter<GroupMemberInfo> {
		@Override
		protected ZZViewHolder<GroupMemberInfo> getViewHolderByViewType(View view, int viewType) {
			return new RankHolder(view);
		}
		
		@Override
		protected int getLayoutIdByViewType(int viewType) {
			return R.layout.item_rank_member;
		}
	}
	
	class RankHolder extends ZZViewHolder<GroupMemberInfo> {
		ItemRankMemberBinding binding;
		/**
		 * Records, per member id, when this holder last asked the SDK for that member; the map
		 * belongs to one holder, so the throttle applies per view holder rather than across the
		 * list.
		 */
		private Map<String, Long> updateTime = new WeakHashMap<>();
		
		RankHolder(View itemView) {
			super(itemView);
		}
		
		@Override
		public void initView(View view) {
			binding = ItemRankMemberBinding.bind(view);
		}
		
		@Override
		public void updateView(int position, GroupMemberInfo item) {
			NetImageUtil.loadImage(binding.itemPhoto, item.getAvatar());
			binding.updateCheck.setVisibility(showSelect ? View.VISIBLE : View.GONE);
			binding.updateCheck.setChecked(selectList.contains(item));
			String groupId = item.getGroupId();
			String name = item.getUsername();
			String identify = item.getIdentify();
			String remark = MemberManager.getUsername(groupId, identify, name);
			binding.itemName.setText(remark);
			// Role and title come from a fresh lookup of the cached member rather than from item,
			// so a rebind after updateTIMInfo shows the newly written values.
			GroupMemberInfo member = MemberManager.getGroupMember(groupId, identify);
			String title = null;
			int manager = 0;
			if (member != null) {
				title = member.getTitle();
				manager = member.getManager();
			}
			
			// -99: 非成员, 0: 成员, 1: 管理员, 2: 群主
			switch (manager) {
				case 1:
					binding.itemIdentity.setText(TextUtils.isEmpty(title) ? "管理员" : title);
					binding.itemIdentity.setBackgroundResource(R.drawable.bg_corner_manager);
					break;
				case 0:
					binding.itemIdentity.setText(TextUtils.isEmpty(title) ? "成员" : title);
					binding.itemIdentity.setBackgroundResource(R.drawable.bg_corner_member);
					break;
				case 2:
					binding.itemIdentity.setText(TextUtils.isEmpty(title) ? "群主" : title);
					binding.itemIdentity.setBackgroundResource(R.drawable.bg_corner_owner);
					break;
				case -99:
					binding.itemIdentity.setText("非成员");
					binding.itemIdentity.setBackgroundResource(R.drawable.bg_corner_not_member);
					break;
				default:
					// Any level outside -99..2 hides the identity badge.
					binding.itemIdentity.setVisibility(View.GONE);
					break;
			}
			
			List<String> ids = new ArrayList<>();
			ids.add(identify);
			// A background refresh is attempted on every bind; updateTIMInfo does the throttling.
			updateTIMInfo(groupId, ids, identify, name, position);
		}
		
		private void updateTIMInfo(String groupId, List<String> ids, String identify, String name, int position) {
			if (updateTime == null) updateTime = new WeakHashMap<>();
			// An id not yet seen counts as time 0, so the first bind for a member always queries.
			long lastTime = updateTime.containsKey(identify) ? updateTime.get(identify) : 0;
			long currentTime = System.currentTimeMillis();
			// Binds within 5000 ms of the last query for the same id, e.g. 3 s later, are skipped;
			// the time is stored before the async call, so rebinds while the request is running
			// are skipped too.
			if (currentTime - lastTime < 5000) return;
			updateTime.put(identify, currentTime);
			TIMGroupManager.getInstance().getGroupMembersInfo(groupId, ids, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
				@Override
				public void onSuccess(List<TIMGroupMemberInfo> list) {
					// An empty answer means the user is no longer in the group, so the cached
					// member is deleted.
					if (list.size() == 0) {//已不是群成员
						MemberManager.deleteGroupMember(groupId, identify);
						return;
					}
					TIMGroupMemberInfo info = list.get(0);
					if (info != null && identify.equals(info.getUser())) {
						// The title comes from the member's custom info under "rank" as UTF-8
						// bytes; a missing entry gives a null title.
						byte[] rank = info.getCustomInfo().get("rank");
						String title = rank != null ? new String(rank, Charset.forName("UTF-8")) : null;
						GroupMemberInfo member = MemberManager.getGroupMember(groupId, info.getUser());
						// Realm is written only if role level, title, card name or username
						// differs; a null stored title, card name or username always counts as a
						// difference.
						if (member != null &&
							member.getManager() == getManagerByType(info.getRole()) &&
							member.getTitle() != null &&
							member.getTitle().equals(title) &&
							member.getCardName() != null &&
							member.getCardName().equals(info.getNameCard()) &&
							member.getUsername() != null &&
							member.getUsername().equals(name)) {
						} else {
							// The instance opened here is closed in both the success and the error
							// callback of the async transaction.
							Realm mRealm = Realm.getDefaultInstance();
							mRealm.executeTransactionAsync(r -> {
								// Inside the transaction the member is read again through the
								// transaction's Realm, and is created with group, member and owner
								// ids if absent.
								GroupMemberInfo storedMember = MemberManager.getGroupMember(r, groupId, info.getUser());
								if (storedMember == null) {
									storedMember = r.createObject(GroupMemberInfo.class);
									storedMember.setGroupId(groupId);
									storedMember.setIdentify(identify);
									storedMember.setUserIdentify(UserManager.getIdentify());
								}
								storedMember.setManager(getManagerByType(info.getRole()));
								storedMember.setTitle(title);
								storedMember.setCardName(info.getNameCard());
								storedMember.setUsername(name);
							}, () -> {
								// Only after a successful write is this row rebound, which makes
								// updateView read the stored values.
								rankAdapter.notifyItemChanged(position);
								mRealm.close();
							}, error -> mRealm.close());
						}
					}
				}
				
				@Override
				public void onError(int i, String s) {
				}
			});
		}
		
		/**
		 * Maps SDK roles to the 0/1/2 scale used by getManager; any other role yields -99, which
		 * updateView shows as a non-member.
		 */
		private int getManagerByType(TIMGroupMemberRoleType role) {
			switch (role) {
				case Owner:
					return 2;
				case Admin:
					return 1;
				case Normal:
					return 0;
			}
			return -99;
		}
	}
	
	@Override
	protected String onTitle() {
		return "设置头衔";
	}
}
