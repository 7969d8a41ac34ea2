/*
 * Holds one node of a view tree as JSON. serialize writes each set field under a snake_case name,
 * nested children as a list and extra properties through MapEntryWriter. Deserializer reads the
 * same names back and gathers any other names into properties. Nodes nest through the children
 * list, and reading it reuses this deserializer at every level.
 */
package io.sentry.protocol;

import androidx.camera.lifecycle.MapEntryWriter;
import io.sentry.vendor.gson.stream.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sentry.ILogger;
import sentry.JsonDeserializer;
import sentry.JsonSerializable;
import sentry.ObjectReader;
import sentry.ObjectWriter;

public final class ViewNode implements JsonSerializable {

  public String renderingSystem;
  public String type;
  public String identifier;
  public String tag;
  /**
   * Size and position values; a null value is left out of the output rather than written.
   */
  public Double width;
  public Double height;
  public Double x;
  public Double y;
  public String visibility;
  public Double alpha;
  /**
   * Extra entries, written after all named fields.
   */
  public Map<String, Object> properties;
  public List<ViewNode> children;

  public ViewNode() {}

  @Override
  public void serialize(final ObjectWriter writer, final ILogger logger) throws IOException {
    // Fields are written only when non-null, so a node with nothing set serialises as an empty
    // object.
    writer.beginObject();
    if (renderingSystem != null) {
      writer.name("rendering_system");
      writer.value(renderingSystem);
    }
    if (type != null) {
      writer.name("type");
      writer.value(type);
    }
    if (identifier != null) {
      writer.name("identifier");
      writer.value(identifier);
    }
    if (tag != null) {
      writer.name("tag");
      writer.value(tag);
    }
    if (width != null) {
      writer.name("width");
      writer.value(width);
    }
    if (height != null) {
      writer.name("height");
      writer.value(height);
    }
    if (x != null) {
      writer.name("x");
      writer.value(x);
    }
    if (y != null) {
      writer.name("y");
      writer.value(y);
    }
    if (visibility != null) {
      writer.name("visibility");
      writer.value(visibility);
    }
    if (alpha != null) {
      writer.name("alpha");
      writer.value(alpha);
    }
    // An empty children list is skipped like a null one, so it reads back as null rather than as
    // an empty list.
    if (children != null && !children.isEmpty()) {
      writer.name("children");
      writer.value(logger, children);
    }
    if (properties != null) {
      for (String key : properties.keySet()) {
        MapEntryWriter.write(properties, key, writer, key, logger);
      }
    }

    writer.endObject();
  }

  public static final class Deserializer implements JsonDeserializer {
    @Override
    public Object deserialize(final ObjectReader reader, final ILogger logger) {
      ViewNode request = new ViewNode();
      reader.beginObject();
      HashMap<String, Object> unknown = null;
      // Loops while the next token is a name, that is until the object closes, so values are
      // accepted in whatever order they appear.
      while (reader.peek() == JsonToken.NAME) {
        final String nextName = reader.nextName();
        switch (nextName) {
          case "rendering_system":
            request.renderingSystem = reader.nextString();
            break;
          case "type":
            request.type = reader.nextString();
            break;
          case "identifier":
            request.identifier = reader.nextString();
            break;
          case "tag":
            request.tag = reader.nextString();
            break;
          case "width":
            request.width = reader.nextDouble();
            break;
          case "height":
            request.height = reader.nextDouble();
            break;
          case "x":
            request.x = reader.nextDouble();
            break;
          case "y":
            request.y = reader.nextDouble();
            break;
          case "visibility":
            request.visibility = reader.nextString();
            break;
          case "alpha":
            request.alpha = reader.nextDouble();
            break;
          case "children":
            // Passing this same deserializer to nextList makes each child parse exactly like its
            // parent.
            request.children = reader.nextList(logger, this);
            break;
          default:
            // The map is created only on the first unknown name, so properties stays null for a
            // node whose names are all known.
            if (unknown == null) {
              unknown = new HashMap<>();
            }
            reader.nextUnknown(logger, unknown, nextName);
            break;
        }
      }
      request.properties = unknown;
      reader.endObject();
      return request;
    }
  }
}
