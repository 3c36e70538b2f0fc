/*
 * Draws ruler ticks from x=0 rightward across the view's width. One millimetre or one eighth inch
 * is converted to pixels with TypedValue, so the spacing follows the display metrics. setUnitType
 * switches the unit and redraws; any value other than 0 is treated as inches.
 */
package com.zenreria.zdzq.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ruler along the top edge at true size, from the display's pixels per inch. Unit type 0 is
 * centimetres with millimetre ticks, 1 is inches with eighth-inch ticks.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitType;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ticks per labelled unit, and the screen pixels between two ticks.
        int ticks = unitType == 0 ? 10 : 8;
        // With an xdpi of 320, a millimetre step is 320/25.4, about 12.6 px, and a unit is about
        // 126 px. An eighth-inch step is 40 px and an inch is 320 px.
        float step = unitType == 0
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics())
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1, getResources().getDisplayMetrics()) / 8;
        float unit = step * ticks;
        // The <= test also draws a tick that falls exactly on the right edge.
        for (int i = 0; i * step <= getWidth(); i++) {
            float x = i * step;
            // Whole units get the longest tick, the halfway tick (5 mm or 4/8 in, from ticks/2) a
            // medium one, and the rest the shortest. Lengths scale with the unit, so inch ticks
            // are drawn longer.
            float length = i % ticks == 0 ? unit * 0.6f : i % (ticks / 2) == 0 ? unit * 0.45f : unit * 0.3f;
            canvas.drawLine(x, 0, x, length, paint);
            if (i % ticks == 0) {
                // The label is the unit count i/ticks, placed 4 px right of the tick and one text
                // height below its end.
                canvas.drawText(String.valueOf(i / ticks), x + 4, length + paint.getTextSize(), paint);
            }
        }
        // The unit name sits at the left edge, below the number labels at 1.2 units down.
        canvas.drawText(unitType == 0 ? "cm" : "inch", 4, unit * 1.2f, paint);
    }
}
