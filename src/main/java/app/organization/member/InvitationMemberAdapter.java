/*
 * Shows invitable members with name, rounded avatar and check box, grouped by belongLetter like
 * the other index adapters. Tapping a row's check box unticks it straight away and hands that
 * member's imgUrl, with spaces removed, to the OnImageUrlListener. setOnImageClickListener has to
 * be called before any tap, because the click handler calls the listener directly. The public
 * selections list is filled only by initSelections.
 */
package app.organization.member;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoadHelper;

import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.MemberBean;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class InvitationMemberAdapter extends BGARecyclerViewAdapter<MemberBean> {
    public List<Boolean> selections;
    private OnImageUrlListener listener;

    public InvitationMemberAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_index_invitation);
        selections = new ArrayList<>();
    }

    @Override
    public void fillData(BGAViewHolderHelper holder, int position, final MemberBean member) {
        holder.setText(R.id.name, member.userName);
        ImageView header = (ImageView) holder.getView(R.id.header);

        ImageLoadHelper.loadRounded(this.mContext, member.headerUrl, R.mipmap.icon_member_header, header);


        final CheckBox box = (CheckBox) holder.getView(R.id.check);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the box on every click makes it act as a trigger rather than keep a
                // choice.
                box.setChecked(false);
                listener.onPhoneSelected(member.imgUrl.replaceAll(" ", ""));
            }
        });
    }

    public int positionOfLetter(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).belongLetter.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends one false per data item without clearing first, so with 3 members a second call
     * leaves 6 entries.
     */
    public void initSelections() {
        for (int i = 0; i < getData().size(); i++) {
            selections.add(false);
        }
    }

    /**
     * Row 0 always starts a group; any other row does when its belongLetter differs from the row
     * above it.
     */
    public boolean isFirstOfLetter(int position) {
        if (position == 0) return true;
        return !TextUtils.equals(getItem(position).belongLetter, getItem(position - 1).belongLetter);
    }

    public void setOnImageClickListener(OnImageUrlListener listener) {
        this.listener = listener;
    }
}
