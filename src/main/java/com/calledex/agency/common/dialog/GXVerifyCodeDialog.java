/*
 * Runs a slide-to-fit puzzle in which a block image is dragged across a cover image with a
 * SeekBar, and the final position is reported as a fraction of the cover width. setUp stores the
 * bitmaps and sizes the cover and the block once layout is measured. onProgressChanged moves the
 * block as the bar moves, and onStopTrackingTouch records the elapsed time and sends the ratio to
 * the DragListener. The caller then calls ok to show the completed picture and a success banner,
 * or fail, which shows an error and slides the bar back after a short delay.
 */
package com.calledex.agency.common.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import com.calledex.agency.common.dialog.base.BaseDialog;

import app.ui.dialog.VerifyCodeDialogBinding;

public class GXVerifyCodeDialog extends BaseDialog implements SeekBar.OnSeekBarChangeListener {
    VerifyCodeDialogBinding binding;

    @Override
    protected View getDialogView() {
        binding = VerifyCodeDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        // init must run after binding is inflated, because it reads and configures the SeekBar.
        init();
        binding.ivClose.setOnClickListener(view -> dismiss());
        // dragListener is called here without a null check, so setDragListener must run before the
        // revert icon can be tapped.
        binding.ivRevert.setOnClickListener(view -> dragListener.onRevert());
    }

    /**
     * Milliseconds shared by the fade, the slide-back and the delay before fail resets.
     */
    private final int animTime = 333;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the dialog.
     */
    private final Handler handler = new Handler();
    /**
     * Re-enables the bar, hides the fail text and slides the bar back to zero.
     */
    private final Runnable resetRun = new Runnable() {

        // Maps the animator's 1-to-0 value onto the starting progress; from 540, the halfway point
        // gives 270 and the end gives 0.
        private void animateProgress(int progress, ValueAnimator v) {
            float val = (Float) v.getAnimatedValue();
            binding.seekBar.setProgress((int) (val * progress));
        }

        @Override
        public void run() {

            binding.seekBar.setEnabled(true);
            binding.tvFail.setVisibility(View.INVISIBLE);
            // Progress is captured once before animating, so each frame scales from where the drag
            // stopped.
            int progress = binding.seekBar.getProgress();
            ValueAnimator va = ValueAnimator.ofFloat(1, 0);
            va.setDuration(animTime).start();
            va.addUpdateListener(v -> animateProgress(progress, v));
        }
    };

    /**
     * Null until setDragListener is called; onStopTrackingTouch skips the report while it is null.
     */
    private DragListener dragListener;
    private Bitmap cover, block, completeCover;
    private long timeTemp;   // 保存当前输入的时间
    private float timeUse;


    public GXVerifyCodeDialog(Context context) {
        super(context);
    }


    private void init() {
        // The maximum is the screen width in pixels, giving one progress step per pixel whatever
        // the cover's real width; onProgressChanged rescales it.
        binding.seekBar.setMax(getContext().getResources().getDisplayMetrics().widthPixels);
        binding.seekBar.setOnSeekBarChangeListener(this);
        reset();
    }

    private void setLocation(float coverRatio, float blockRatio, float yRatio) {
        // Posting defers the sizing until flContent has been laid out, so its measured width is
        // read after measuring rather than before it.
        binding.flContent.post(() -> {
            int coverWidth = binding.flContent.getMeasuredWidth();
            int coverHeight = (int) (coverWidth / coverRatio);      // 强转会向下取最小值，一般不会出现bug

            ViewGroup.LayoutParams coverLp = binding.flContent.getLayoutParams();
            coverLp.width = coverWidth;
            coverLp.height = coverHeight;
            binding.flContent.setLayoutParams(coverLp);

            ViewGroup.MarginLayoutParams blockCoverLp = (ViewGroup.MarginLayoutParams) binding.ivBlock.getLayoutParams();
            // Block height keeps its share of the cover: a blockRatio of 0.4 on a cover 300 px
            // tall gives 120 px.
            blockCoverLp.height = (int) (coverHeight * blockRatio);
            // Width follows the block bitmap's aspect ratio using integer math; a 60x80 bitmap at
            // height 120 gives 120*60/80 = 90.
            blockCoverLp.width = blockCoverLp.height * block.getWidth() / block.getHeight();
            // yRatio places the block vertically as a fraction of cover height, so 0.25 of 300
            // gives a 75 px top margin.
            blockCoverLp.topMargin = (int) (coverHeight * yRatio);
            binding.ivBlock.setLayoutParams(blockCoverLp);

            binding.ivCover.setImageBitmap(cover);
            binding.ivBlock.setImageBitmap(block);
        });
    }


    /**
     * Shows the solved state: swaps in the completed cover, fades out the block, shows the success
     * line with timeUse seconds and locks the bar.
     */
    public void ok() {
        binding.ivCover.setImageBitmap(completeCover);
        blockHideAnime();
        binding.llSuccess.setVisibility(View.VISIBLE);
        binding.tvSuccess.setText("只用了" + timeUse + "s，这速度简直完美");
        flashShowAnim();
        binding.seekBar.setEnabled(false);
    }

    private void blockHideAnime() {
        AlphaAnimation hide = new AlphaAnimation(1, 0);
        hide.setDuration(animTime);
        binding.ivBlock.setAnimation(hide);
        binding.ivBlock.setVisibility(View.GONE);
    }

    private void flashShowAnim() {
        // Slides the flash view from one of its own widths to the right of its place to one width
        // to the left over 800 ms, and onAnimationEnd hides it again.
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(800);
        binding.vFlash.setAnimation(anim);
        binding.vFlash.setVisibility(View.VISIBLE);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.vFlash.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public interface DragListener {
        void onDrag(float dragRatio);

        void onRevert();
    }


    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Slides the bar from its current progress back to 0 over animTime when it is not already 0,
     * and restores the idle views at once; the block follows the bar through onProgressChanged.
     */
    public void reset() {
        int progress = binding.seekBar.getProgress();
        if (progress != 0) {
            ValueAnimator va = ValueAnimator.ofFloat(1, 0);
            va.setDuration(animTime).start();
            va.addUpdateListener(v -> {
                float val = (Float) v.getAnimatedValue();
                binding.seekBar.setProgress((int) (val * progress));
            });
        }
        binding.seekBar.setEnabled(true);
        binding.ivBlock.setVisibility(View.VISIBLE);
        binding.tvFail.setVisibility(View.INVISIBLE);
        binding.llSuccess.setVisibility(View.GONE);
        binding.vFlash.setVisibility(View.GONE);
    }

    /**
     * Disabling the bar blocks new drags until resetRun runs animTime later and enables it again.
     */
    public void fail() {
        binding.tvFail.setVisibility(View.VISIBLE);
        handler.postDelayed(resetRun, animTime);
        binding.seekBar.setEnabled(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int coverWidth = binding.ivCover.getMeasuredWidth();  // 背景宽度
        int blockWidth = binding.ivBlock.getMeasuredWidth();   // 滑块宽度
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) binding.ivBlock.getLayoutParams();
        // Progress is scaled to the free track width: with a 600 px cover, a 100 px block and a
        // maximum of 1080, progress 540 puts the block at 500*540/1080 = 250 px.
        mlp.leftMargin = (coverWidth - blockWidth) * progress / seekBar.getMax();
        binding.ivBlock.setLayoutParams(mlp);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Restores the block and the plain cover in case ok had replaced them, then starts the
        // timer.
        binding.ivBlock.setVisibility(View.VISIBLE);
        binding.ivCover.setImageBitmap(cover);
        timeTemp = System.currentTimeMillis();  // 记录开始时间
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // For example, 1540 ms between touch start and release becomes 1.54 s, which ok later
        // shows.
        timeUse = (System.currentTimeMillis() - timeTemp) / 1000f; // 计算用户滑动时间
        if (dragListener != null) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) binding.ivBlock.getLayoutParams();
            // Reports the block's start margin over the cover width; 250 px on a 600 px cover
            // gives about 0.417.
            dragListener.onDrag(mlp.getMarginStart() * 1.0f / binding.ivCover.getMeasuredWidth());
        }
    }

    /**
     * Must be called after binding exists. coverRatio is width over height, so a 400x200 cover
     * gives 2.0, and blockRatio is block height over cover height.
     */
    public void setUp(Bitmap cover, Bitmap block, Bitmap completeCover, float yRatio) {
        this.cover = cover;
        this.block = block;
        this.completeCover = completeCover;
        float coverRatio = cover.getWidth() * 1.0f / cover.getHeight();
        float blockRatio = block.getHeight() * 1.0f / cover.getHeight();
        setLocation(coverRatio, blockRatio, yRatio);
    }
}
