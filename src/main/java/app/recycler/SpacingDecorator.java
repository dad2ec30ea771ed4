package app.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SizeUtils;

/**
 * Spaces carousel items: each item gets inner side padding, the first and last get extra outer
 * margins, and setItemWidth makes every item as wide as the parent minus both sides' spacing.
 */
public class SpacingDecorator {

    /**
     * Both values are in dp and static, so they are shared by every instance and converted to
     * pixels each time they are used.
     */
    public static int edgeSpacing;
    public static int itemSpacing;


    private void applyMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // Layout params are set only when a margin really changes, since setLayoutParams requests
        // a new layout pass.
        if (params.leftMargin != left ||
                params.topMargin != top ||
                params.rightMargin != right ||
                params.bottomMargin != bottom) {

            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    // 动态设置item边距
    public void applyItemSpacing(View itemView, int position, int itemCount) {
        // Padding is applied on every bind, so a recycled view always gets the current edge
        // spacing.
        int edgeSpacingPx = SizeUtils.dpToPx(itemView.getContext(), edgeSpacing);
        itemView.setPadding(edgeSpacingPx, 0, edgeSpacingPx, 0);
        applyMargins(itemView,
                position == 0 ? edgeSpacingPx + SizeUtils.dpToPx(itemView.getContext(), itemSpacing) : 0,
                0,
                position == itemCount - 1 ? edgeSpacingPx + SizeUtils.dpToPx(itemView.getContext(), itemSpacing) : 0,
                0
        );
    }

    // 按父容器宽度减去两侧间距设置item宽度
    public void setItemWidth(ViewGroup parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // With edgeSpacing 10 and itemSpacing 5 the item is the parent width minus the pixel value
        // of 30 dp. getWidth is 0 until the parent has been laid out.
        params.width = parent.getWidth() - SizeUtils.dpToPx(child.getContext(), (edgeSpacing + itemSpacing) * 2);

        child.setLayoutParams(params);
    }
}
