/*
 * Finds the four corners of a black region in a binary BitMatrix, starting from a small box. The
 * constructor places a square box around a point (by default the image centre with allowance 10)
 * and rejects it if it would leave the image. detect grows that box one side at a time until no
 * border line holds black, aborting if the box reaches an image edge. It then sweeps short
 * diagonals inward from each box corner to take the first black pixel there. expandQuad shifts
 * those four points by one pixel and puts them in order. Every failure throws NotFoundException.
 */
package app.qrcode.locator;

import com.google.zxing.NotFoundException;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class AlignmentLocator {
	private final BitMatrix image;
	private final int height;
	private final int width;
	/**
	 * left, right, top and bottom are the inclusive start box; they are final, so every detect
	 * call starts from the same box.
	 */
	private final int left;
	private final int right;
	private final int top;
	private final int bottom;

	public AlignmentLocator(BitMatrix image) throws NotFoundException {
		// For a 100×80 image this centres the box on (50, 40), giving columns 45..55 and rows
		// 35..45.
		this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
	}

	public AlignmentLocator(BitMatrix image, int allowance, int x, int y) throws NotFoundException {
		this.image = image;
		this.height = image.getHeight();
		this.width = image.getWidth();
		// Integer halving: allowance 10 gives 5 per side and 7 gives 3, so the box spans 2×half+1
		// pixels.
		int allowanceHalf = allowance / 2;
		this.left = x - allowanceHalf;
		this.right = x + allowanceHalf;
		this.top = y - allowanceHalf;
		this.bottom = y + allowanceHalf;
		// right and bottom may be at most width-1 and height-1, so a box reaching past the image
		// fails here.
		if (this.top < 0 || this.left < 0 || this.bottom >= height || this.right >= width) {
			throw NotFoundException.getNotFoundInstance();
		}
	}

	/**
	 * Takes the corners as Q1 bottom-right, Q2 bottom-left, Q3 top-right and Q4 top-left, and
	 * returns them as Q4, Q2, Q3, Q1, each moved one pixel in both x and y.
	 */
	private ResultPoint[] expandQuad(ResultPoint argTopQ1, ResultPoint argTopQ2, ResultPoint argTopQ3, ResultPoint argTopQ4) {
		float topQ1x = argTopQ1.getX();
		float topQ1y = argTopQ1.getY();
		float topQ2x = argTopQ2.getX();
		float topQ2y = argTopQ2.getY();
		float topQ3x = argTopQ3.getX();
		float topQ3y = argTopQ3.getY();
		float topQ4x = argTopQ4.getX();
		float topQ4y = argTopQ4.getY();
		// The signs depend on which half Q1 lies in: with width 100, Q1 at x 30 takes this branch
		// and moves by (+1, -1), while at x 70 it moves by (-1, -1).
		if (topQ1x < width / 2.0f) {
			return new ResultPoint[] { new ResultPoint(topQ4x - 1, topQ4y + 1), new ResultPoint(topQ2x + 1, topQ2y + 1),
					new ResultPoint(topQ3x - 1, topQ3y - 1), new ResultPoint(topQ1x + 1, topQ1y - 1), };
		} else {
			return new ResultPoint[] { new ResultPoint(topQ4x + 1, topQ4y + 1), new ResultPoint(topQ2x + 1, topQ2y - 1),
					new ResultPoint(topQ3x - 1, topQ3y + 1), new ResultPoint(topQ1x - 1, topQ1y - 1), };
		}
	}

	/**
	 * Both ends are inclusive. With isVertical false, constantCoord is image.get's first argument
	 * and i its second.
	 */
	private boolean hasBlackInRange(int from,int to,int constantCoord,boolean isVertical){
		if (isVertical) {
			for (int i = from; i <= to; i++) {
				if (this.image.get(i, constantCoord)) {
					return true;
				}
			}
		} else {
			for (int i = from; i <= to; i++) {
				if (this.image.get(constantCoord, i)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Samples the segment at MathUtils.round(distance) evenly spaced points, starting at from and never
	 * reaching to. Returns the first point where image.get is true, or null, including when that
	 * count is zero.
	 */
	private ResultPoint findBlackPoint(float fromX,float fromY,float toX,float toY){
		float distance = MathUtils.distance(fromX,fromY,toX,toY);
		int cargin = MathUtils.round(distance);

		// Example: from (10,20) to (13,24) the distance is 5, the steps are (0.6, 0.8), and the
		// samples are (10,20), (11,21), (11,22), (12,22), (12,23).
		float stepXSize = (toX - fromX) / cargin;
		float stepYSize = (toY - fromY) / cargin;
		for (int columnIndex = 0; columnIndex < cargin; columnIndex++) {
			int nowX = MathUtils.round(fromX + columnIndex * stepXSize);
			int nowY = MathUtils.round(fromY + columnIndex * stepYSize);
			if (image.get(nowX, nowY)) {
				return new ResultPoint(nowX, nowY);
			}
		}
		return null;
	}
	public ResultPoint[] detect() throws NotFoundException {
		int left = this.left;
		int right = this.right;
		int up = this.top;
		int down = this.bottom;
		boolean sizeExceeded = false;
		boolean foundOnBorder = true;
		boolean everFoundOnBorder = false;
		// These flags persist across passes: once a side has met black, later passes move it only
		// while its border line still holds black.
		boolean right_flag = false;
		boolean down_flag = false;
		boolean left_flag = false;
		boolean up_flag = false;
		// grow the box one side at a time until all four borders are free of black pixels
		while (foundOnBorder) {
			foundOnBorder = false;

			// push the right border outwards
			for (boolean next = true; (next || !right_flag) && right < width;) {
				// With isVertical false this reads column right over rows up..down.
				next = hasBlackInRange(up,down,right,false);
				if (next) {
					right++;
					foundOnBorder = true;
					right_flag = true;
				} else if (!right_flag) {
					right++;
				}
			}
			// right reaches width when the side found no black before the edge or the black ran to
			// the edge.
			if (right >= width) {
				sizeExceeded = true;
				break;
			}

			// push the bottom border outwards
			for (boolean next = true; (next || !down_flag) && down < height;) {
				// With isVertical true this reads row down across columns left..right, which now
				// include any widening of the right side.
				next = hasBlackInRange(left,right,down,true);
				if (next) {
					down++;
					foundOnBorder = true;
					down_flag = true;
				} else if (!down_flag) {
					down++;
				}
			}
			if (down >= height) {
				sizeExceeded = true;
				break;
			}

			// push the left border outwards
			for (boolean next = true; (next || !left_flag) && left >= 0;) {
				next = hasBlackInRange(up,down,left,false);
				if (next) {
					left--;
					foundOnBorder = true;
					left_flag = true;
				} else if (!left_flag) {
					left--;
				}
			}
			if (left < 0) {
				sizeExceeded = true;
				break;
			}

			// push the top border outwards
			for (boolean next = true; (next || !up_flag) && up >= 0;) {
				next = hasBlackInRange(left,right,up,true);
				if (next) {
					up--;
					foundOnBorder = true;
					up_flag = true;
				} else if (!up_flag) {
					up--;
				}
			}
			if (up < 0) {
				sizeExceeded = true;
				break;
			}

			// A side that grew lengthens the spans the other borders were checked over, so another
			// full pass follows.
			if (foundOnBorder) {
				everFoundOnBorder = true;
			}
		}
		if (sizeExceeded || !everFoundOnBorder) {
			throw NotFoundException.getNotFoundInstance();
		}
		// The box width also bounds the vertical offsets of the sweeps; if cargin is 1 or less no
		// sweep runs and the throw below fires.
		int cargin = right - left;

		ResultPoint bottomLeft = null;
		ResultPoint bottomRightQ1 = null;
		ResultPoint topLeftQ2 = null;
		ResultPoint topRightQ3 = null;

		// bottom left
		for (int i = 1; i < cargin; i++) {
			// Diagonal i runs from the left border, i rows above the bottom, towards the bottom
			// border, i columns right of left; a larger i moves the line further inside.
			bottomLeft = findBlackPoint(left,down - i,left + i,down);
			if (bottomLeft != null) {
				break;
			}
		}
		if (bottomLeft == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		// top left
		for (int i = 1; i < cargin; i++) {
			topLeftQ2 = findBlackPoint(left,up + i,left + i,up);
			if (topLeftQ2 != null) {
				break;
			}
		}
		if (topLeftQ2 == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		// top right
		for (int i = 1; i < cargin; i++) {
			// The right-hand sweeps start on the right border, so x decreases along each segment.
			topRightQ3 = findBlackPoint(right,up + i,right - i,up);
			if (topRightQ3 != null) {
				break;
			}
		}
		if (topRightQ3 == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		// bottom right
		for (int i = 1; i < cargin; i++) {
			bottomRightQ1 = findBlackPoint(right,down - i,right - i,down);
			if (bottomRightQ1 != null) {
				break;
			}
		}
		if (bottomRightQ1 == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		// Gives Q1..Q4 as bottom-right, bottom-left, top-right and top-left, so the result is
		// ordered top-left, bottom-left, top-right, bottom-right.
		return expandQuad(bottomRightQ1, bottomLeft, topRightQ3, topLeftQ2);
	}

}
