// Replacement of top.defaults.checkerboarddrawable.CheckerboardDrawable (library not served here): a drawable that
// paints a white and light grey checkerboard (24 px squares) over its bounds.
package top.defaults.checkerboarddrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws one 48 px tile of white with grey 24 px squares at top left and bottom right, then repeats
 * it with a shader over the bounds.
 */
public class CheckerboardDrawable extends Drawable {

    private static final int SQUARE = 24;

    private final Paint paint = new Paint();

    private CheckerboardDrawable() {
        Bitmap tile = Bitmap.createBitmap(2 * SQUARE, 2 * SQUARE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        canvas.drawColor(0xFFFFFFFF);
        Paint grey = new Paint();
        grey.setColor(0xFFCCCCCC);
        canvas.drawRect(0, 0, SQUARE, SQUARE, grey);
        canvas.drawRect(SQUARE, SQUARE, 2 * SQUARE, 2 * SQUARE, grey);
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public static CheckerboardDrawable create() {
        return new CheckerboardDrawable();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
