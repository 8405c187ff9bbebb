/*
 * Retrofit converter factory that answers only for Optional response types. It asks Retrofit for
 * the converter of the type inside the Optional and wraps each converted body with
 * Optional.ofNullable.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * A converter factory for {@link Optional} types that wraps the converted value of the
 * inner type in an {@link Optional}.
 */
@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter.Factory {
   public static final Converter.Factory FACTORY = new OptionalConverterFactory();

   @Override
   public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      if (Converter.Factory.getRawType(type) != Optional.class) {
         // A null return tells Retrofit this factory does not handle the type, so Retrofit tries
         // the next factory.
         return null;
      }

      // Takes the upper bound of the first type argument, e.g. Optional<User> gives User; a raw
      // Optional fails this ParameterizedType cast.
      Type innerType = Converter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
      Converter<ResponseBody, Object> delegate = retrofit.responseBodyConverter(innerType, annotations);
      return new OptionalBodyConverter<>(delegate);
   }

   @IgnoreJRERequirement
   public static final class OptionalBodyConverter<T> implements Converter<ResponseBody, Optional<T>> {
      public final Converter<ResponseBody, T> delegate;

      public OptionalBodyConverter(Converter<ResponseBody, T> delegate) {
         this.delegate = delegate;
      }

      @Override
      public Optional<T> convert(ResponseBody value) throws IOException {
         // A null result from the delegate becomes an empty Optional rather than null.
         return Optional.ofNullable(delegate.convert(value));
      }
   }
}
