/*
 * Binds member rows into a recycler list for picking a single member, marking the chosen row with
 * a tinted check mark and the selected view state. The choice is held as one position index:
 * setSelectedPosition stores it and redraws the list, and fillData compares it with each row as
 * the row is bound. positionOfLetter and isFirstOfLetter compare the belongLetter values of rows,
 * so they are meaningful when the data is grouped by that letter.
 */
package app.organization.member;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DrawableTintHelper;
import app.common.ImageLoadHelper;

import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.MemberBean;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import androidx.core.content.res.ResourcesCompat;

public class AdminMemberSelectAdapter extends BGARecyclerViewAdapter<MemberBean> {
    /**
     * -1 means nothing is selected, because positions start at 0 and no row can match it until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public AdminMemberSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_index_admin);
    }

    @Override
    public void fillData(BGAViewHolderHelper holder, int position, final MemberBean member) {
        final ImageView checkImg = (ImageView) holder.getView(R.id.check);

        // 对checkImg引用的图片进行变色
        Drawable checkMark = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
        DrawableTintHelper.tintDrawable(mContext, checkMark, R.color.zzColorPrimary);
        checkImg.setImageDrawable(checkMark);

        holder.setText(R.id.name, member.userName);
        ImageView header = holder.getImageView(R.id.header);

        ImageLoadHelper.loadRounded(this.mContext, member.imgUrl, R.mipmap.icon_member_header, header);

        if (selectedPosition == position) {  // 由于ViewHolder是复用的,所以必须在这进行当前position是否选中的判断
            checkImg.setVisibility(View.VISIBLE);
            holder.getConvertView().setSelected(true);
        } else {
            checkImg.setVisibility(View.GONE);
            holder.getConvertView().setSelected(false);
        }
    }

    /**
     * Scans from the top and returns the first row whose upper-cased belongLetter starts with the
     * given character code, so 'A' (65) finds a row whose belongLetter is "a"; returns -1 when no
     * row matches. Every belongLetter must be non-null and non-empty for charAt(0) to work.
     */
    public int positionOfLetter(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).belongLetter.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Row 0 always starts a group; any other row starts one when its belongLetter differs from the
     * previous row's, compared case-sensitively, and TextUtils.equals counts two nulls as equal.
     */
    public boolean isFirstOfLetter(int position) {
        if (position == 0) return true;
        return !TextUtils.equals(getItem(position).belongLetter, getItem(position - 1).belongLetter);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old row loses its mark and the new one gains
     * it in one pass.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

}
