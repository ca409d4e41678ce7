// Stand-in for the commerce platform's class of this name (see README): not the platform's code.
package atg.beans;

import java.beans.PropertyEditor;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Finds the property editor registered for a type, for showing values in a locale. */
public class LocalePropertyEditorManager {
  private static final Map<Class<?>, Class<?>> sEditors = new ConcurrentHashMap<>();

  public static void registerEditor(Class<?> pType, Class<?> pEditorClass) {
    sEditors.put(pType, pEditorClass);
  }

  /** A new editor of the class registered for the type, or null. */
  public static PropertyEditor findEditor(Class<?> pType, Locale pLocale) {
    Class<?> editor = sEditors.get(pType);
    try {
      return editor == null ? null : (PropertyEditor) editor.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }
}
