package me.gardara.githubtrends.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.gardara.githubtrends.R;

/**
 * Animationを用意したそれです<br>
 * ヘルパーなので、インスタンス化不可
 */
public final class UiAnimations {
	private UiAnimations() {
	}

	/**
	 * 下から上に出現するアニメーション
	 *
	 * @param context {@link Context }
	 * @param view    {@link View}
	 */
	public static void slideUpEnter(Context context, View view) {
		// Default is no delay and 500 ms.
		slideUpEnter(context, view, 0, 500);
	}

	/**
	 * 下から上に出現するアニメーション
	 *
	 * @param context {@link Context }
	 * @param view    {@link View}
	 * @param delay   アニメーションの遅延時間
	 * @param dur     アニメーションの継続時間
	 */
	public static void slideUpEnter(Context context, View view, long delay, long dur) {
		// The view is made visible first, so a view that was hidden or GONE can be seen while it
		// slides in.
		view.setVisibility(View.VISIBLE);
		Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_up_enter);
		slideUpAnimation.setStartOffset(delay);
		// This overrides any duration the animation resource declares. Both delay and dur are in
		// milliseconds.
		slideUpAnimation.setDuration(dur);
		view.startAnimation(slideUpAnimation);
	}

	/**
	 * 下から上に消えるアニメーション
	 *
	 * @param context {@link Context }
	 * @param view    {@link View}
	 */
	public static void slideUpOut(Context context, View view) {
		slideUpOut(context, view, 0, 500);
	}

	/**
	 * 下から上に消えるアニメーション
	 *
	 * @param context {@link Context }
	 * @param view    {@link View}
	 * @param delay   アニメーションの遅延時間
	 * @param dur     アニメーションの継続時間
	 */
	public static void slideUpOut(Context context, View view, long delay, long dur) {
		view.setVisibility(View.VISIBLE);
		Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_to_top);
		slideUpAnimation.setStartOffset(delay);
		slideUpAnimation.setDuration(dur);
		slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// アニメーション終了時に非表示とする
				view.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		view.startAnimation(slideUpAnimation);
	}

	/**
	 * 上から下に出現するアニメーション
	 *
	 * @param context {@link Context }
	 * @param view    {@link View}
	 */
	public static void slideDownEnter(Context context, View view) {
		slideDownEnter(context, view, 0, 500);
	}

	/**
	 * 上から下に出現するアニメーション
	 *
	 * @param context {@link Context }
	 * @param view    {@link View}
	 * @param delay   アニメーションの遅延時間
	 * @param dur     アニメーションの継続時間
	 */
	public static void slideDownEnter(Context context, View view, int delay, int dur) {
		// delay and dur are int here but long in the slideUp variants, so long values need a cast.
		view.setVisibility(View.VISIBLE);
		Animation slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_down_enter);
		slideDownAnimation.setStartOffset(delay);
		slideDownAnimation.setDuration(dur);
		slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// アニメーション終了時も表示のままとする
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		view.startAnimation(slideDownAnimation);
	}

	/**
	 * 上から下に消えるアニメーション
	 *
	 * @param context {@link Context }
	 * @param view    {@link View}
	 */
	public static void slideDownOut(Context context, View view) {
		slideDownOut(context, view, 0, 500);
	}

	/**
	 * 上から下に消えるアニメーション
	 *
	 * @param context {@link Context }
	 * @param view    {@link View}
	 * @param delay   アニメーションの遅延時間
	 * @param dur     アニメーションの継続時間
	 */
	public static void slideDownOut(Context context, View view, int delay, int dur) {
		// The view must be visible for the exit to be drawn; onAnimationEnd hides it again.
		view.setVisibility(View.VISIBLE);
		Animation slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_to_bottom);
		slideDownAnimation.setStartOffset(delay);
		slideDownAnimation.setDuration(dur);
		slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			// Hides the view after it slides out, so it does not remain in the layout once the
			// animation has ended.
			@Override
			public void onAnimationEnd(Animation animation) {
				// アニメーション終了時に非表示とする
				view.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		view.startAnimation(slideDownAnimation);
	}
}
