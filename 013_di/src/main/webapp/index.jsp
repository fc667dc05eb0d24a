<% response.sendRedirect("home.action"); %>
