/*
 * Draws an hourly temperature chart: a line through one point per hour, a filled area beneath it
 * and a circle marker at each point. onDraw picks one of two color pairs from the peak
 * temperature, then calls the three drawing methods on the stored list. Each method finds its own
 * min and max and splits the width into equal hour slots, with points at slot centers.
 * Temperatures map into the middle half of the height, with a quarter margin above and below. All
 * three share one Paint and set its color and style before drawing.
 */
package com.lanretix.android.newspass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lanretix.android.newspass.model.HourlyWeatherNews;

import java.nio.FloatBuffer;
import java.util.List;

public class WeatherGraphView extends View {

    /**
     * This is a raw List, and elements are cast to HourlyWeatherNews while drawing, so any other
     * element type fails with ClassCastException.
     */
    private List hourlyWeatherNewsList;
    private Paint paint;

    public WeatherGraphView(Context context) {
        super(context);
        paint = new Paint();
    }

    public WeatherGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    public WeatherGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
    }

    /**
     * Builds segments for drawLines, four floats per segment. A lead-in runs from x -150 to the
     * first slot's left edge, then one segment per hour runs from the previous position to this
     * hour's center. A tail runs from the last center to 150 past the right edge, so the line
     * leaves both sides at the end temperatures.
     */
    private void drawTemperatureLine(Canvas canvas, List hourlyWeatherNewsList, float parentWidth, float parentHeight, int color) {
        int hours = hourlyWeatherNewsList.size();
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (HourlyWeatherNews hourlyWeatherNew : (List<HourlyWeatherNews>) hourlyWeatherNewsList) {
            if (max < hourlyWeatherNew.getTemperature()) {
                max = hourlyWeatherNew.getTemperature();
            }
            if (min > hourlyWeatherNew.getTemperature()) {
                min = hourlyWeatherNew.getTemperature();
            }
        }

        // Equal temperatures would divide by zero below. Widening the range to min-1..max+1 puts
        // every point at mid height: all 12s become 11..13, giving y = parentHeight / 2.
        if (max == min) { max += 1; min -= 1; }
        float margin = parentHeight * 0.25f;
        // Sized for n hourly segments plus the lead-in and tail, so the array is exactly full when
        // drawLines reads it.
        FloatBuffer floatBuffer = FloatBuffer.allocate((hourlyWeatherNewsList.size() + 2) * 4);
        float xUnit = parentWidth / hours;
        float prevY = 0f;
        float currentY;
        float supplyX;
        for (int i = 0; i < hours; i++) {
            // Example with width 300, height 200 and temperatures 10, 15, 20: margin 50, slot 100,
            // centers 50, 150, 250, and y values 150, 100, 50, so a warmer hour is drawn higher.
            currentY = margin + (parentHeight - margin * 2) * (1 - (1 / (max - min) * (((HourlyWeatherNews) hourlyWeatherNewsList.get(i)).getTemperature() - min)));

            // For the first hour prevY is set equal to currentY, so its hourly segment runs flat
            // from the slot's left edge to its center.
            if (i == 0) {
                supplyX = -xUnit / 2;
                prevY = currentY;
                floatBuffer.put(-100 * 1.5f);
                floatBuffer.put(currentY);
                floatBuffer.put(supplyX);
                floatBuffer.put(currentY);
            }

            floatBuffer.put((i - 0.5f) * xUnit);
            floatBuffer.put(prevY);
            floatBuffer.put((i + 0.5f) * xUnit);
            floatBuffer.put(currentY);

            if (i == hourlyWeatherNewsList.size() - 1) {
                supplyX = parentWidth - 0.5f * xUnit;
                floatBuffer.put(supplyX);
                floatBuffer.put(currentY);
                floatBuffer.put(parentWidth + 100 * 1.5f);
                floatBuffer.put(currentY);
            }

            prevY = currentY;
        }

        paint.setStrokeWidth(5f);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLines(floatBuffer.array(), paint);
    }

    /**
     * Fills one trapezoid per hour down to the bottom edge, each joining the previous x position
     * to this hour's center, then adds a final rectangle. A null or empty list returns before
     * anything is drawn.
     */
    private void drawTemperatureFill(Canvas canvas, List hourlyWeatherNewsList, float parentWidth, float parentHeight, int color) {
        if (hourlyWeatherNewsList == null || hourlyWeatherNewsList.isEmpty()) {
            return;
        }
        int hours = this.hourlyWeatherNewsList.size();
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (HourlyWeatherNews hourlyWeatherNew : (List<HourlyWeatherNews>) this.hourlyWeatherNewsList) {
            if (max < hourlyWeatherNew.getTemperature()) {
                max = hourlyWeatherNew.getTemperature();
            }
            if (min > hourlyWeatherNew.getTemperature()) {
                min = hourlyWeatherNew.getTemperature();
            }
        }

        if (max == min) { max += 1; min -= 1; }
        float margin = parentHeight * 0.25f;
        float widthUnit = parentWidth / hours;
        float currentX = -widthUnit / 2;
        float currentY;
        // Seeds prevY with the first hour's own y, so the first trapezoid, starting half a slot
        // left of the first center, has a flat top.
        float prevY = temperatureToY(((HourlyWeatherNews) hourlyWeatherNewsList.get(0)).getTemperature(), min, max, parentHeight, margin);

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < hours; i++) {
            currentY = margin + (parentHeight - margin * 2) * (1 - (1 / (max - min) * (((HourlyWeatherNews) this.hourlyWeatherNewsList.get(i)).getTemperature() - min)));

            Path path = new Path();
            path.moveTo(currentX, parentHeight);
            path.lineTo(currentX, prevY);
            currentX += widthUnit;
            path.lineTo(currentX, currentY);
            path.lineTo(currentX, parentHeight);
            path.close();

            canvas.drawPath(path, paint);
            prevY = currentY;
        }

        // The final rectangle runs from the last center to half a slot past the right edge, at the
        // last temperature.
        Path path = new Path();
        path.moveTo(currentX, parentHeight);
        path.lineTo(currentX, prevY);
        currentX += widthUnit;
        path.lineTo(currentX, prevY);
        path.lineTo(currentX, parentHeight);
        path.close();

        canvas.drawPath(path, paint);
    }

    /**
     * Each marker has a 20px diameter: a white filled disc hides what lies beneath, then a 5px
     * ring in the line color is stroked on the same circle.
     */
    private void drawTemperaturePoints(Canvas canvas, List hourlyWeatherNewsList, float parentWidth, float parentHeight, int color) {
        float outerDiameter = 20;
        int hours = hourlyWeatherNewsList.size();
        float xUnit = parentWidth / hours;

        float margin = parentHeight * 0.25f;
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        float y;

        for (HourlyWeatherNews hourlyWeatherNews : (List<HourlyWeatherNews>) hourlyWeatherNewsList) {
            if (max < hourlyWeatherNews.getTemperature()) {
                max = hourlyWeatherNews.getTemperature();
            }
            if (min > hourlyWeatherNews.getTemperature()) {
                min = hourlyWeatherNews.getTemperature();
            }
        }

        if (max == min) { max += 1; min -= 1; }
        paint.setStrokeWidth(5f);

        for (int i = 0; i < hours; i++) {
            y = margin + (parentHeight - margin * 2) * (1 - (1 / (max - min) * (((HourlyWeatherNews) hourlyWeatherNewsList.get(i)).getTemperature() - min)));
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((i + 0.5f) * xUnit, y, outerDiameter / 2, paint);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle((i + 0.5f) * xUnit, y, outerDiameter / 2, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hourlyWeatherNewsList == null) {
            return;
        }

        // Float.MIN_VALUE is the smallest positive float. If every temperature is at or below
        // zero, max stays at that tiny value, which is still under 11 and selects the same colors.
        float max = Float.MIN_VALUE;
        for (HourlyWeatherNews hourlyWeatherNew : (List<HourlyWeatherNews>)hourlyWeatherNewsList) {
            if (max < hourlyWeatherNew.getTemperature()) max = hourlyWeatherNew.getTemperature();
        }

        // A peak below 11 selects the blue line with a pale blue fill; otherwise the line is
        // orange with a pale warm fill. For example, a peak of 10.9 is blue and a peak of 11 is
        // orange.
        int lineColor = max < 11 ? Color.rgb(72, 195, 255) : Color.rgb(255, 80, 0);
        int filColor = max < 11 ? Color.rgb(222, 244, 255) : Color.rgb(255, 246, 235);

        float parentWidth = getMeasuredWidth();
        float parentHeight = getMeasuredHeight();

        // The fill is painted after the line, and the points come last so the markers stay on top.
        drawTemperatureLine(canvas, hourlyWeatherNewsList, parentWidth, parentHeight, lineColor);
        drawTemperatureFill(canvas, hourlyWeatherNewsList, parentWidth, parentHeight, filColor);
        drawTemperaturePoints(canvas, hourlyWeatherNewsList, parentWidth, parentHeight, lineColor);
    }

    // Maps a temperature to a y coordinate between the top and bottom margins.
    private float temperatureToY(float temperature, float min, float max, float parentHeight, float margin) {
        return (parentHeight - 2.0F * margin) * (1.0F - 1.0F / (max - min) * (temperature - min)) + margin;
    }

    /**
     * Stores the list without invalidating, so it appears on the next draw pass; passing null
     * makes onDraw draw nothing.
     */
    public void setHourlyWeatherNewsList(List<HourlyWeatherNews> hourlyWeatherNewsList) {
        this.hourlyWeatherNewsList = hourlyWeatherNewsList;
    }
}
