/*
 * Lays out an organization's members in a recycler list, followed by an add cell and then a remove
 * cell whose taps go to a MemberActionListener. When showAll is false, at most eight members are
 * shown, so the two action cells sit at positions 8 and 9; otherwise every member comes before
 * them. Member cells show realName, a rounded avatar and a badge when isManager or isLegal equals
 * "01". setActionListener must be called before an action cell is tapped.
 */
package app.organization.member;

import app.common.ImageLoadHelper;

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
 * 组织成员的适配器，最后一项有特殊功能，后两项有特殊功能
 *
 */
public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OrgMemberListBean> members;
    private boolean showAll;//是否显示全部成员
    private MemberActionListener actionListener;

    public MemberListAdapter(Context context, List<OrgMemberListBean> members, boolean showAll) {
        this.context = context;
        this.members = members;
        this.showAll = showAll;
    }

    public void setActionListener(MemberActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        //显示全部时不限制数量
        if (showAll) {
            // The two extra slots are the add and remove cells after every member.
            return members.size() + 2;
        }
        // With 5 members this gives 7 cells; with 12 it gives 10, showing members 0 to 7, add at 8
        // and remove at 9.
        return members.size() > 8 ? 10 : members.size() + 2;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One view type serves every cell; onBindViewHolder decides how each looks.
        return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof MemberViewHolder)) {
            return;
        }
        ((MemberViewHolder) holder).managerIcon.setVisibility(View.GONE);
        // The last slot, or slot 9 when capped, becomes the remove cell with an empty name.
        if (getItemCount() - 1 == position || (position == 9 && !showAll)) {
            MemberViewHolder holder1 = (MemberViewHolder) holder;
            holder1.headerView.setImageResource(R.mipmap.icon_member_delete);
            holder1.nameView.setText("");
        } else if (getItemCount() - 2 == position || (position == 8 && !showAll)) {
            MemberViewHolder holder1 = (MemberViewHolder) holder;
            holder1.headerView.setImageResource(R.mipmap.icon_member_ad);
            holder1.nameView.setText("");
        } else {
            MemberViewHolder holder1 = (MemberViewHolder) holder;
            // Only positions before the action slots reach here, so position indexes members
            // directly.
            holder1.nameView.setText(members.get(position).realName);


            ImageLoadHelper.loadSizedRounded(this.context,
                    members.get(position).headPortraitUrl,
                    R.mipmap.icon_member_header,
                    holder1.headerView,
                    127, 127, 15
            );


            // isManager is compared on the field side, so it must be non-null; isLegal is compared
            // from the literal, so null counts as not "01".
            if (members.get(position).isManager.equals("01") || "01".equals(members.get(position).isLegal)) {
                holder1.managerIcon.setVisibility(View.VISIBLE);
            } else {
                holder1.managerIcon.setVisibility(View.GONE);
            }

            // When isLegal is "01" its icon wins over the manager icon.
            holder1.managerIcon.setImageResource("01".equals(members.get(position).isLegal) ? R.mipmap.icon_islegal_below : R.mipmap.icon_ismanag_below);
        }

        // A fresh listener is set on every bind and captures this position; on member cells
        // neither branch matches, so taps do nothing.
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

    class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView headerView, managerIcon;

        public MemberViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            headerView = (ImageView) itemView.findViewById(R.id.header);
            managerIcon = (ImageView) itemView.findViewById(R.id.img_ismanag);
        }
    }

    public interface MemberActionListener {
        void onAddClick();

        void onRemoveClick();
    }

}
