/*
 * Stand-in for the simulation runtime (stubs/): a field that shows a number variable in its
 * format, and on Enter gives the number typed to the view. Text that is no number changes
 * nothing, and the field shows that it is wrong. While the user is in an editable field (it holds
 * the keyboard focus), updates leave its text, caret and selection alone, until Enter or until the
 * user leaves the field; a field that is not editable gives nothing to the view.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private static final Color ERROR = new Color(255, 170, 170);
  private DecimalFormat format = new DecimalFormat("0.0##", DecimalFormatSymbols.getInstance(Locale.US));
  private Object shown;
  private Color normal;

  @Override
  protected Object create(String name) {
    JTextField field = new JTextField();
    normal = field.getBackground();
    field.addActionListener(event -> commit(field));
    field.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent event) {
        if (!event.isTemporary() && shown != null) show(field, shown);
      }
    });
    return field;
  }

  private void commit(JTextField field) {
    if (!field.isEditable()) return;
    double value;
    try {
      value = Double.parseDouble(field.getText().trim());
      if (!Double.isFinite(value)) throw new NumberFormatException();
    } catch (NumberFormatException exc) {
      field.setBackground(ERROR);
      return;
    }
    field.setBackground(normal);
    shown = null; // the next update shows the variable as the model holds it
    userAction(value, "action");
  }

  @Override
  protected void set(String property, Object value) {
    JTextField field = (JTextField) object;
    switch (property) {
      case "variable" -> {
        if (shown == null || !value.equals(shown) && !(field.isFocusOwner() && field.isEditable())) show(field, value);
        shown = value;
      }
      case "format" -> {
        format = new DecimalFormat((String) value, DecimalFormatSymbols.getInstance(Locale.US));
        shown = null;
      }
      case "columns" -> field.setColumns((int) number(value));
      case "editable" -> field.setEditable(bool(value));
      default -> super.set(property, value);
    }
  }

  private void show(JTextField field, Object value) {
    field.setText(format.format(number(value)));
    field.setCaretPosition(0);
    field.setBackground(normal);
  }
}
