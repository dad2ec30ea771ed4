/*
 * Shows an organization's members in a recycler list followed by an add cell and a remove cell,
 * forwarding taps on those two to an AdminMemberActionListener. Outside showAll mode at most eight
 * members appear, with the action cells fixed at positions 8 and 9. Action cells show an action
 * button and hide the avatar and badge, while member cells do the reverse and load avatars with a
 * placeholder image. updateMembers swaps the content in place and redraws. setActionListener must
 * be called before an action cell is tapped.
 */
package app.organization.member;

import app.common.ImageLoader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.OrgMemberListBean;

import java.util.List;

/**
 * 组织成员列表适配器
 * 尾数第一张图片:删除人员
 * 尾数第二张图片:添加人员
 */

public class OrgMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This list object is kept, and updateMembers clears and refills it, so the caller who passed
     * it in sees the change.
     */
    private List<OrgMemberListBean> members;
    private boolean showAll;//是否显示全部成员
    private AdminMemberActionListener actionListener;


    public OrgMemberListAdapter(Context context, List<OrgMemberListBean> members, boolean showAll) {
        this.context = context;
        this.members = members;
        this.showAll = showAll;
    }

    public void setActionListener(AdminMemberActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Clears before copying, so the argument must not be the same list object held here, or it
     * would be emptied first and nothing would be copied.
     */
    public void updateMembers(List<OrgMemberListBean> members) {
        this.members.clear();
        this.members.addAll(members);
        // A full refresh is needed because the cell count and the role of every slot can change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        //显示全部时不限制数量
        if (showAll) {
            return members.size() + 2;
        }

        // With 3 members this gives 5 cells; with 20 it gives 10, showing members 0 to 7 and the
        // action cells at 8 and 9.
        return members.size() > 8 ? 10 : members.size() + 2;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdminMemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof AdminMemberViewHolder)) {
            return;
        }
        // The last slot, or slot 9 when capped, is the remove cell; each branch sets the
        // visibility of all three images because views are reused between member and action cells.
        if (getItemCount() - 1 == position || (position == 9 && !showAll)) {
            AdminMemberViewHolder holder1 = (AdminMemberViewHolder) holder;
            holder1.actionButton.setImageResource(R.mipmap.org_icon_member_delete);
            holder1.nameView.setText("");
            holder1.actionButton.setVisibility(View.VISIBLE);
            holder1.managerIcon.setVisibility(View.GONE);
            holder1.headerView.setVisibility(View.GONE);

        } else if (getItemCount() - 2 == position || (position == 8 && !showAll)) {
            AdminMemberViewHolder holder1 = (AdminMemberViewHolder) holder;
            holder1.actionButton.setImageResource(R.mipmap.org_icon_member_ad);
            holder1.nameView.setText("");
            holder1.managerIcon.setVisibility(View.GONE);
            holder1.actionButton.setVisibility(View.VISIBLE);
            holder1.headerView.setVisibility(View.GONE);

        } else {
            AdminMemberViewHolder holder1 = (AdminMemberViewHolder) holder;

            // Brings back the avatar and hides the button that an earlier action-cell bind may
            // have left on this recycled view.
            holder1.actionButton.setVisibility(View.GONE);
            holder1.headerView.setVisibility(View.VISIBLE);

            holder1.nameView.setText(members.get(position).realName);
            ImageLoader.displayImageWithPlaceholder(members.get(position).headPortraitUrl, holder1.headerView, R.mipmap.org_icon_member_header);

            // isManager must be non-null for equals to be called on it; a null isLegal counts as
            // not "01".
            if (members.get(position).isManager.equals("01") || "01".equals(members.get(position).isLegal)) {
                holder1.managerIcon.setVisibility(View.VISIBLE);
            } else {
                holder1.managerIcon.setVisibility(View.GONE);
            }

            // When isLegal is "01" its icon wins over the manager icon.
            holder1.managerIcon.setImageResource("01".equals(members.get(position).isLegal) ? R.mipmap.org_icon_islegal_below : R.mipmap.org_icon_ismanag_below);
        }

        // Member cells match neither branch, so their taps do nothing; action cells call the
        // listener, which must already be set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemCount() - 1 == position || (position == 9 && !showAll)) {
                    actionListener.onRemoveClick();
                } else if (getItemCount() - 2 == position || (position == 8 && !showAll)) {
                    actionListener.onAddClick();
                }
            }
        });
    }

    /**
     * Looks up the four views once for each inflated cell so that binding can reuse them.
     */
    class AdminMemberViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        /**
         * 人员头像
         */
        ImageView headerView;
        /**
         * 管理员/法人标识
         */
        ImageView managerIcon;
        /**
         * 人员操作按钮
         */
        ImageView actionButton;

        public AdminMemberViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            headerView = (ImageView) itemView.findViewById(R.id.header);
            managerIcon = (ImageView) itemView.findViewById(R.id.img_ismanag);
            actionButton = (ImageView) itemView.findViewById(R.id.icon_btn);
        }
    }

    public interface AdminMemberActionListener {
        void onAddClick();

        void onRemoveClick();
    }

}
