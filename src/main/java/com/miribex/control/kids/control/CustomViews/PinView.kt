/*
 * Shows a row of pin slots that fill in as keys are entered. Construction reads the colors, count,
 * size and margin from the PinView styleable attributes, then builds one inflated child view per
 * slot. addPin and removeLastPin keep the pins list and the child tints in step, so child i is
 * tinted active only while pins holds more than i entries. When the list reaches pinCount the
 * listener receives it. Adding to a full row or removing from an empty one shakes the row instead.
 */
package com.miribex.control.kids.control.CustomViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.miribex.control.kids.control.R
import listeners.PinCompleteListener

class PinView(mContext: Context, attrs: AttributeSet?) :
    LinearLayout(mContext, attrs, 0) {

    /**
     * Holds the entered keys in order. Its size is the index of the next slot to fill.
     */
    val pins = mutableListOf<Any>()

    private var pinCount: Int
    /** The PIN length: how many keys make a full PIN. */
    val numberOfPins: Int get() = pinCount
    private var activePinColor: Int
    private var emptyPinColor: Int

    /**
     * These are defaults used when the layout gives no pinSize or pinMargin. Both are truncated to
     * whole pixels when the slots are built.
     */
    private var pinSize = context.resources.getDimension(R.dimen._28sdp)
    private var pinMargin = context.resources.getDimension(R.dimen._5sdp)


    private var pinCompleteListener: PinCompleteListener? = null


    init {

        activePinColor = ContextCompat.getColor(context, android.R.color.white)
        emptyPinColor = Color.parseColor("#CED0D1")
        pinCount = 4

        orientation = HORIZONTAL

        // Attributes resolve with AppTheme as the default style, so values set in XML override the
        // defaults assigned above.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.PinView, 0, R.style.AppTheme)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setHorizontalGravity(Gravity.CENTER_HORIZONTAL)

        activePinColor = a.getColor(R.styleable.PinView_activePinColor, activePinColor)
        emptyPinColor = a.getColor(R.styleable.PinView_emptyPinColor, emptyPinColor)
        pinCount = a.getInt(R.styleable.PinView_pinCount, pinCount)
        pinMargin = a.getDimension(R.styleable.PinView_pinMargin, pinMargin)
        pinSize = a.getDimension(R.styleable.PinView_pinSize, pinSize)
        a.recycle()

        // This needs the final count, size, margin and empty color, so it runs only after every
        // attribute has been read.
        createPinViews()

    }

    fun addPin(key: String) {
        // Example: with pinCount 4 and three keys stored, the new key lands at index 3, child 3
        // turns active and the listener fires with four keys. A fifth call shakes the row instead.
        if (pins.size < pinCount){
            pins.add(key)
            val button = getChildAt(pins.lastIndex)
            button.backgroundTintList = ColorStateList.valueOf(activePinColor)
            TransitionManager.beginDelayedTransition(this, null)
            invalidate()
            if (pins.size == pinCount)
                // The listener receives the same list object, so later removals or a setPinCount
                // call change what it holds.
                pinCompleteListener?.onPinEnterComplete(pins)
        }else{
            shakeView()
        }
    }


    fun removeLastPin(){
        if (pins.isNotEmpty()){
            // The slot is cleared before the key is removed because lastIndex still points at it.
            // Removing first would repaint the previous slot.
            val button = getChildAt(pins.lastIndex)
            button.backgroundTintList = ColorStateList.valueOf(emptyPinColor)
            TransitionManager.beginDelayedTransition(this, null)
            invalidate()
            pins.removeAt(pins.lastIndex)
        }else{
            shakeView()
        }
    }




    /**
     * This takes a color resource id, not a color value. Only slots filled after the call use the
     * new tint, because existing children keep the tint they already have.
     */
    fun setActivePinColor(color: Int) {
        activePinColor = ContextCompat.getColor(context, color)
        invalidate()
    }


    fun setEmptyPinColor(color: Int) {
        emptyPinColor = ContextCompat.getColor(context, color)
        invalidate()
    }



    fun shakeView() {
        // With the cycle interpolator the row swings about 10 px either side of its place, five
        // cycles over 500 ms.
        val shake = TranslateAnimation(0f, 10f, 0f, 0f)
        shake.duration = 500
        shake.interpolator = CycleInterpolator(5f)
        startAnimation(shake)
    }



    fun setOnPinCompleteListener(listener: PinCompleteListener) {
        pinCompleteListener = listener
    }

    /**
     * Rebuilding redraws every pin in the empty color and drops the entered keys.
     */
    fun setPinCount(count: Int){
        pinCount = count
        pins.clear()
        createPinViews()
    }

    fun createPinViews(){
        removeAllViews()
        // Each slot is inflated without a parent and given square pinSize params, with margins on
        // the left and right only.
        for (i in 1..pinCount) {
            val pinRoot: LinearLayout = LayoutInflater.from(context).inflate(R.layout.pin_view, null, false) as LinearLayout
            val layoutParams = LayoutParams(pinSize.toInt(), pinSize.toInt())
            layoutParams.setMargins(pinMargin.toInt(), 0, pinMargin.toInt(), 0)
            pinRoot.layoutParams = layoutParams
            pinRoot.backgroundTintList = ColorStateList.valueOf(emptyPinColor)
            addView(pinRoot)
        }

    }



}
