/*
 * Draws expanding concentric circles centred in the view. Each draw advances every circle's radius
 * by speed and drops a circle once its radius passes half the width. It adds a new circle at the
 * 46 dp start radius whenever the newest one has moved more than spacing dp out, then requests
 * another draw so the animation keeps running. onMeasure sets the size used for the centre and the
 * removal limit, falling back to 120 dp for any mode other than EXACTLY.
 */
package com.seldania.pi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {

    private float width, height;
    //水波圈数
    private List<RippleCircle> circles;
    //扩散速度
    private int speed;
    private Context context;
    private int spacing;

    private Paint paint;
    private boolean fadeEnabled;

    public RippleView(Context context) {
        super(context);
        this.context = context;
        paint = new Paint();
        circles = new ArrayList<>();
        // Starts with one circle at the base radius and full opacity.
        circles.add(new RippleCircle(ScreenUtil.dip2px(context, 46), 255));
    }

    private void drawCircles(Canvas canvas) {
        canvas.save();
        for (int i = 0; i < circles.size(); i++) {
            RippleCircle circle = circles.get(i);
            paint.setAlpha(circle.alpha);
            canvas.drawCircle(this.width / 2, this.height / 2, circle.radius - paint.getStrokeWidth(), paint);
            int rdius = circle.radius;
            if (rdius > this.width / 2) {
                // Removing at i and stepping i back keeps the following circle from being skipped.
                circles.remove(i);
                i--;
            } else {
                if(fadeEnabled){
                    double diff = rdius-ScreenUtil.dip2px(context, 46);
                    double total = ScreenUtil.dip2px(context, 29);
                    // With fading on, alpha drops linearly over the 29 dp beyond the start radius.
                    // A circle 14.5 dp out gets 255 - 0.5 × 255 = 127.
                    circle.alpha = (int) (255.0 - diff / total * 255.0);
                }
                circle.radius += speed;
            }
        }

        if(circles.size()>0){
            Log.e("drawInCircle: ",circles.get(circles.size()-1).radius+"  s");
            if(circles.get(circles.size()-1).radius-ScreenUtil.dip2px(context, 46) > ScreenUtil.dip2px(context, spacing)){
                circles.add(new RippleCircle(ScreenUtil.dip2px(context, 46), 255));
            }
        }
        // Calling invalidate inside the draw schedules the next frame, so drawing repeats while
        // the view is shown.
        invalidate();
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircles(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        int width_size = MeasureSpec.getSize(widthMeasureSpec);

        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        int height_size = MeasureSpec.getSize(heightMeasureSpec);

        if (width_mode == MeasureSpec.EXACTLY) {//具体的值和match_parent
            this.width = width_size;
        } else {//wrap_content
            this.width = ScreenUtil.dip2px(context, 120);
        }

        if (height_mode == MeasureSpec.EXACTLY) {//具体的值和match_parent
            this.height = height_size;
        } else {//wrap_content
            this.height = ScreenUtil.dip2px(context, 120);
        }

        setMeasuredDimension((int) this.width, (int) this.height);
    }


    class RippleCircle {
        int radius;
        int alpha;
        RippleCircle(int radius,int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }

}
